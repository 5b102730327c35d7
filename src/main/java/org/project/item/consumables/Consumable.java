/*
 * Base for single-use items: it stores a name, price and potency, and each subclass decides in use
 * what the potency does to the target.
 */
package org.project.item.consumables;

import org.project.entity.Entity;
import org.project.item.Item;

public abstract class Consumable implements Item {

    private final String name;
    private final int price;
    /**
     * Protected so subclasses can read it when they apply their effect.
     */
    protected final int potency;

    /**
     * The argument order is name, potency, price, which differs from Weapon's order.
     */
    protected Consumable(String name, int potency, int price) {
        this.name    = name;
        this.potency = potency;
        this.price   = price;
    }

    @Override public abstract void use(Entity target);
    @Override public String getName() { return name; }
    @Override public int    getPrice() { return price; }
}
