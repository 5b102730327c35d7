/*
 * Sword weapon whose special ability strikes a list of targets, with extra damage that grows on
 * each use.
 */
package org.project.item.weapons;

import java.util.List;

import org.project.entity.Entity;

public class Sword extends Weapon {

    /**
     * Starts at 0, rises by 2 per ability call and is never reset for this instance.
     */
    private int abilityCharge;

    public Sword() {
        super("Iron Sword", 6, 8, 30);
    }

    public Sword(String name, int damage, int price) {
        super(name, damage, 8, price);
    }


    /** Special: hits every target, gaining 2 extra damage with each use. */
    public void uniqueAbility(List<Entity> targets) {
        // The charge grows even when the list is empty.
        abilityCharge += 2;
        for (Entity t : targets) {
            // Iron Sword example: the first call deals 6+2=8 to each target, the second deals 10.
            t.takeDamage(getDamage() + abilityCharge);
        }
    }
}
