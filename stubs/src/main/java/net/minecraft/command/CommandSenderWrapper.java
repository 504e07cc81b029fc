// Plain stand-in for Minecraft 1.12.2's CommandSenderWrapper: a sender seen as another entity, place and permission level.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

public class CommandSenderWrapper implements ICommandSender {

    private final ICommandSender delegate;
    private final Entity entity;
    private final Vec3d position;
    private final Integer permissionLevel;

    private CommandSenderWrapper(ICommandSender delegate, Entity entity, Vec3d position, Integer permissionLevel) {
        this.delegate = delegate;
        this.entity = entity;
        this.position = position;
        this.permissionLevel = permissionLevel;
    }

    public static CommandSenderWrapper func_193998_a(ICommandSender sender) {
        return new CommandSenderWrapper(sender, null, null, null);
    }

    public CommandSenderWrapper func_193997_a(Entity entity, Vec3d position) {
        return new CommandSenderWrapper(this.delegate, entity, position, this.permissionLevel);
    }

    public CommandSenderWrapper func_194001_a(int level) {
        return new CommandSenderWrapper(this.delegate, this.entity, this.position, level);
    }

    @Override
    public String func_70005_c_() {
        // Minecraft's wrapper gives the wrapped entity's name when one is set; this stub always
        // gives the delegate's.
        return this.delegate.func_70005_c_();
    }

    @Override
    public String toString() {
        return this.delegate + " as " + this.entity + ", position " + this.position + ", permission level " + this.permissionLevel;
    }
}
