// Stand-in for Minecraft's Team: its members' names, its look, rules and suffix.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashSet;

public class class_268 {
    private final String name;
    private final Collection<String> members = new LinkedHashSet<>();
    private Object color, collisionRule, friendlyFire, showFriendlyInvisibles, nameTagVisibility, deathMessageVisibility;
    private class_2561 displayName, prefix, suffix = class_2561.method_43473();

    public class_268(String name) { this.name = name; }
    public String method_1197() { return name; }
    public Collection<String> method_1204() { return members; }
    public Object method_1202() { return color; }
    public void method_1141(Object color) { this.color = color; }
    public Object method_1203() { return collisionRule; }
    public void method_1145(Object collisionRule) { this.collisionRule = collisionRule; }
    public Object method_1205() { return friendlyFire; }
    public void method_1135(Object friendlyFire) { this.friendlyFire = friendlyFire; }
    public Object method_1199() { return showFriendlyInvisibles; }
    public void method_1143(Object showFriendlyInvisibles) { this.showFriendlyInvisibles = showFriendlyInvisibles; }
    public Object method_1201() { return nameTagVisibility; }
    public void method_1149(Object nameTagVisibility) { this.nameTagVisibility = nameTagVisibility; }
    public Object method_1200() { return deathMessageVisibility; }
    public void method_1133(Object deathMessageVisibility) { this.deathMessageVisibility = deathMessageVisibility; }
    public class_2561 method_1140() { return displayName; }
    public void method_1137(class_2561 displayName) { this.displayName = displayName; }
    public class_2561 method_1144() { return prefix; }
    public void method_1138(class_2561 prefix) { this.prefix = prefix; }
    public class_2561 getSuffix() { return suffix; }
    public void method_1139(class_2561 suffix) { this.suffix = suffix; }
}
