// Stand-in for Minecraft's Team.
package net.minecraft;

import java.util.*;

public class class_268 {
    private final String name;
    private final Set<String> members = new LinkedHashSet<>();
    /**
     * These start as null in this stub, but Minecraft's Team starts with reset color, its name as
     * display name, an empty prefix, both flags true and each rule at always.
     */
    private Object color, collisionRule, friendlyFire, seeInvisibles, nameTags, deathMessages, displayName, prefix;
    private class_2561 suffix = class_2561.method_43473();

    public class_268(String name) { this.name = name; }
    public String method_1197() { return name; }
    public Set<String> method_1204() { return members; }
    public Object method_1202() { return color; }
    public void method_1141(Object value) { color = value; }
    public Object method_1203() { return collisionRule; }
    public void method_1145(Object value) { collisionRule = value; }
    public Object method_1205() { return friendlyFire; }
    public void method_1135(Object value) { friendlyFire = value; }
    public Object method_1199() { return seeInvisibles; }
    public void method_1143(Object value) { seeInvisibles = value; }
    public Object method_1201() { return nameTags; }
    public void method_1149(Object value) { nameTags = value; }
    public Object method_1200() { return deathMessages; }
    public void method_1133(Object value) { deathMessages = value; }
    public Object method_1140() { return displayName; }
    public void method_1137(Object value) { displayName = value; }
    public Object method_1144() { return prefix; }
    public void method_1138(Object value) { prefix = value; }
    public class_2561 getSuffix() { return suffix; }
    public void method_1139(class_2561 value) { suffix = value; }
}
