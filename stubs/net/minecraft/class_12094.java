// Stand-in for Minecraft's PermissionLevel: op levels 0 to 4.
package net.minecraft;

public enum class_12094 { ALL, MODERATORS, GAMEMASTERS, ADMINS, OWNERS }
