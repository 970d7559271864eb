// Stand-in for Minecraft's NameAndId.
package net.minecraft;

import java.util.UUID;

public record class_11560(String name, UUID id) {}
