// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.command.system;

import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.arguments.system.RequiredArg;

import java.util.Map;

public record CommandContext(Map<RequiredArg<?>, Object> values, StringBuilder output) {
    public void sendMessage(Message message) {
        output.append(message.text()).append('\n');
    }
}
