// Stand-in for Minecraft's Entity, the mixin's target.
package net.minecraft;

/**
 * Empty in this stub, unlike Minecraft's Entity, which has many fields and methods.
 */
public class class_1297 {
}
