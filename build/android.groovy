// Android build steps that Maven lacks (see README): AARs onto the class path and resources
// linked by Debian's aapt, which also writes each library's R class.
import groovy.ant.AntBuilder
import org.apache.maven.artifact.handler.ArtifactHandler

def ant = new AntBuilder()
def base = project.basedir
def out = new File(project.build.directory)
def jarHandler = session.container.lookup(ArtifactHandler, 'jar')
def resDirs = []
def packages = []

project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(out, "aar/${a.groupId}-${a.artifactId}")
    if (!dir.exists()) {
        ant.unzip(src: a.file, dest: dir)
        // aapt v1 rejects three forms that newer tools accept
        def res = new File(dir, 'res')
        if (res.exists()) res.eachFileRecurse { f ->
            if (!f.name.endsWith('.xml')) return
            def text = f.getText('UTF-8')
            def fixed = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                .replaceAll(/(<attr[^>]*name="android:[^"]+")\s+format="[^"]*"/, '$1')
                .replaceAll(/(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")/, '$1$2')
            if (f.parentFile.name.startsWith('layout')) fixed = fixed.replace('"@id/', '"@+id/')
            if (fixed != text) f.write(fixed, 'UTF-8')
        }
    }
    def classes = new File(dir, 'classes.jar')
    if (classes.exists()) {
        a.file = classes
        a.artifactHandler = jarHandler
    }
    def res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) resDirs << res
    packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
}

def rDir = new File(out, 'generated-sources/r')
def apk = new File(out, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path]
if (appRes.exists()) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['-I', project.properties['framework.res'], '-F', apk.path, '-J', rDir.path,
        '--extra-packages', packages.unique().join(':')]
def proc = cmd.execute()
def err = new StringBuilder()
proc.consumeProcessOutput(new StringBuilder(), err)
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)
// The app's own R is committed in src/main/java with its numbers
new File(rDir, 'com/fensalix/app/R.java').delete()

project.addCompileSourceRoot(rDir.path)
project.addCompileSourceRoot(new File(base, 'stubs/main').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/server').path)

// Robolectric reads the linked resources from here
def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_resource_apk=${apk.absolutePath}\n" +
        "android_merged_manifest=${manifest.absolutePath}\n" +
        "android_custom_package=com.fensalix.app\n"
