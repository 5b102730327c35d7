/*
 * Weapon "Oak Staff": damage 5, mana cost 10, price 30.
 */
package org.project.item.weapons;

public class Staff extends Weapon {

    public Staff() {
        super("Oak Staff", 5, 10, 30);
    }
}
