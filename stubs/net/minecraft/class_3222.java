// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.UUID;

public record class_3222(class_11560 method_72498, class_269 scoreboard) {
    public UUID method_5667() { return method_72498.id(); }
    public String method_5845() { return method_5667().toString(); }
    public class_2561 method_5477() { return class_2561.method_43470(method_72498.name()); }

    public class_268 method_5781() {
        return scoreboard.method_1159().stream().filter(team -> team.method_1204().contains(method_72498.name())).findFirst().orElse(null);
    }
}
