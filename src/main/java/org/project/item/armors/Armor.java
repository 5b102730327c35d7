/*
 * Base for armor: it holds a fixed name and defense, and a durability that each absorbed
 * hit wears down by one. Worn out, it gives no defense until repair restores full durability.
 */
package org.project.item.armors;

public abstract class Armor {

    private final String name;
    private final int    defense;
    private final int    maxDurability;
    private int          durability;

    /**
     * The argument order is name, defense, durability, price, the order of Weapon's constructor;
     * nothing sells armor, so the price is not kept.
     */
    protected Armor(String name, int defense, int durability, int price) {
        this.name          = name;
        this.defense       = defense;
        this.maxDurability = durability;
        this.durability    = durability;
    }

    public String getName() { return name; }

    /** The full defense while any durability is left, 0 once worn out. */
    public int getDefense() {
        return durability > 0 ? defense : 0;
    }

    /** One hit of wear, never below 0. */
    public void absorbHit() {
        if (durability > 0) {
            durability--;
        }
    }

    public void repair() {
        durability = maxDurability;
    }
}
