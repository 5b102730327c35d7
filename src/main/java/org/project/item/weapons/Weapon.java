/*
 * Base for weapons: it holds a fixed name, damage, mana cost and price, and use applies the full
 * damage to a single target.
 */
package org.project.item.weapons;

import org.project.entity.Entity;
import org.project.item.Item;

public abstract class Weapon implements Item {

    private final String name;
    private final int    damage;
    private final int    manaCost;
    private final int    price;

    /**
     * The argument order is name, damage, manaCost, price; subclasses pass constants in this
     * order.
     */
    protected Weapon(String name, int damage, int manaCost, int price) {
        this.name     = name;
        this.damage   = damage;
        this.manaCost = manaCost;
        this.price    = price;
    }

    @Override
    public void use(Entity target) {
        // Damage is applied as it is, with no roll; manaCost plays no part here.
        target.takeDamage(damage);
    }

    @Override public String getName()  { return name; }
    @Override public int    getPrice() { return price; }
    public int getDamage()            { return damage; }
    /**
     * Only exposed here; this class never spends it.
     */
    public int getManaCost()          { return manaCost; }
}
