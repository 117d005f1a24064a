/*
 * Callback that receives a byte buffer, its length and a float event value.
 */
package com.lordelin;

public interface SKRobotContextEventInterface {
    void ContextEvent(byte[] data, int len, float event_value);
}
