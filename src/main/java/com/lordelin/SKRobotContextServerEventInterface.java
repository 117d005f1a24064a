/*
 * Callback that takes a server name and short parameter and returns a String result.
 */
package com.lordelin;

public interface SKRobotContextServerEventInterface {
    String ContextServerEvent(String name, short param);
}
