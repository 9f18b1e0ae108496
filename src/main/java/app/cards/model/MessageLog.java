/*
 * Keeps one shared log: addMessage stamps each text with the current time and appends it, and
 * getMessages returns a fresh list of just the texts, in insertion order.
 */
package app.cards.model;

import java.util.ArrayList;
import java.util.Date;

/**
 * Log of messages in the order they were entered.
 */
public final class MessageLog implements MessageModel {
    public final transient static MessageLog INSTANCE;

    static {
        MessageLog log = new MessageLog();
        // The list is created before INSTANCE is published, so messages is never null when reached
        // through it.
        log.messages = new ArrayList();
        INSTANCE = log;
    }

    public ArrayList messages;

    public ArrayList getMessages() {
        ArrayList msgs = new ArrayList ();
        for (TimedMessage message : (ArrayList<TimedMessage>) messages) {
            msgs.add(message.text);
        }
        return msgs;
    }

    public void addMessage(String value) {
        Date now = new Date();
        TimedMessage message = new TimedMessage();
        message.text = value;
        message.time = now;
        messages.add(message);
    }
}
