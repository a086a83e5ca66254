// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.command.system.basecommands;

import com.hypixel.hytale.server.core.command.system.AbstractCommand;

public abstract class AbstractAsyncCommand extends AbstractCommand {
    protected AbstractAsyncCommand(String name, String description) {
        super(name, description);
    }
}
