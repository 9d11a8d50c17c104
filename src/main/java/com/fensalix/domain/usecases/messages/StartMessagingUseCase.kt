/*
 * Turns the messaging repository's socket events into SMS send requests. Each event is logged and
 * checked for connect or logout, which authenticate with the stored token or clear it. Only Send
 * events then pass a chain of checks: SIM present, roaming allowed, daily limit, and the contacts
 * setting. A failed check reports a rejection to the repository and drops the event, while a pass
 * yields a request pairing the SIM with the message info.
 */
package com.fensalix.domain.usecases.messages

import android.util.Log

import com.fensalix.domain.models.messaging.MessageReceiveEvent
import com.fensalix.domain.models.messaging.MessageRejectedReason
import com.fensalix.domain.models.messaging.SendSmsRequest
import com.fensalix.domain.repositories.AppSettingsRepository
import com.fensalix.domain.repositories.ContactsRepository
import com.fensalix.domain.repositories.SimCardsRepository
import com.fensalix.domain.repositories.SmsMessagesRepository
import com.fensalix.domain.repositories.TokenStore
import com.fensalix.domain.utils.isToday

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import java.util.Date

class StartMessagingUseCase(
  private val messagesRepository: SmsMessagesRepository,
  private val simCardsRepository: SimCardsRepository,
  private val deviceId: String,
  private val tokenStore: TokenStore,
  private val appSettingsRepository: AppSettingsRepository,
  private val contactsRepository: ContactsRepository,
) {

  operator fun invoke(): Flow<SendSmsRequest> {
    // Authentication runs before the type filter so that Connected and Logout events still take
    // effect, even though only Send events reach the output.
    return messagesRepository
      .events
      .onEach { logEvent(it) }
      .onEach { authenticate(it) }
      .filterIsInstance<MessageReceiveEvent.Send>()
      .mapNotNull { processSendEvent(it) }
  }

  /**
   * A Connected event with no stored token sends no authentication.
   */
  private fun authenticate(messageEvent: MessageReceiveEvent) {
    if (messageEvent == MessageReceiveEvent.Connected) {
      val token = tokenStore.token
      if (token != null) {
        messagesRepository.authenticate(token, deviceId)
      }
    }
    if (messageEvent == MessageReceiveEvent.Logout) {
      tokenStore.clearToken()
    }
  }

  private suspend fun processSendEvent(event: MessageReceiveEvent.Send): SendSmsRequest? {
    val (info, settings) = event

    // The SIM is matched by ICC ID among the currently plugged-in cards, so a card removed after
    // the message was issued leads to a rejection.
    val simInfo =
      simCardsRepository
        .getPluggedInSimCards()
        .firstOrNull { it.iccId == info.simCardId }

    // sim not found
    if (simInfo == null) {
      messagesRepository.messageSendRejected(info, MessageRejectedReason.Undefined)
      return null
    }

    // sim is roaming, but roaming messages disabled
    if (simInfo.isRoaming && !settings.sendMessagesInRoaming) {
      messagesRepository.messageSendRejected(info, MessageRejectedReason.Undefined)
      return null
    }

    // daily limit reached
    val lastMessageInfo = appSettingsRepository.getLastMessageSentInfo(simInfo.iccId)
    // Only today's sends count, as MessageSucceedUseCase restarts the count on a new day.
    val sentToday = if (Date(lastMessageInfo.timeSent).isToday()) lastMessageInfo.count else 0
    // With a limit of 50, a count of 50 sent today is rejected, but the same count stamped
    // yesterday gives sentToday 0 and passes. A limit of 0 rejects every message.
    if (sentToday >= settings.dailySmsLimit) {
      messagesRepository.messageSendRejected(info, MessageRejectedReason.MessageLimitReached)
      return null
    }

    // sent to contact, but contact messages disabled; with READ_CONTACTS refused the contacts
    // can't be read, so the number counts as a contact and only this message is rejected
    if (
      !settings.sendMessagesToContacts &&
      try { checkIsInContacts(event) } catch (e: SecurityException) { true }
    ) {
      messagesRepository.messageSendRejected(info, MessageRejectedReason.Undefined)
      return null
    }

    return SendSmsRequest(simInfo, info)
  }

  /**
   * The contact set is rebuilt from the repository on each call. Numbers shorter than eight digits
   * are compared whole.
   */
  private suspend fun checkIsInContacts(event: MessageReceiveEvent.Send): Boolean {
    val contacts =
      contactsRepository
        .getContacts()
        .map { contact ->
          contact.phoneNumber
            .filter { it.isDigit() }
            .takeLast(LAST_N_DIGITS_TO_COMPARE)
        }
        .toSet()
    // Compares only the last 8 digits of both numbers, so country-code and formatting differences
    // are ignored. For example, "+46 70-123 45 67" reduces to "01234567".
    return contacts.contains(
      event.messageInfo.destinationNumber.filter { it.isDigit() }.takeLast(LAST_N_DIGITS_TO_COMPARE)
    )
  }

  /**
   * Every event, not only Send events, is written at debug level under the Socket-Event tag.
   */
  private fun logEvent(event: MessageReceiveEvent) {
    Log.d("Socket-Event", event.toString())
  }

  companion object {
    private const val LAST_N_DIGITS_TO_COMPARE = 8
  }
}
