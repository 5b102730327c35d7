/*
 * Mana potion that adds a potency of 20 to the target's mana and prints a blue message, costing
 * 20.
 */
package org.project.item.consumables;

import org.project.entity.Entity;
import org.project.util.ConsoleColors;

/** Restores mana-points to the target. */
public class ManaPotion extends Consumable {

    public ManaPotion() {
        super("Mana Potion", 20, 20);
    }

    @Override
    public void use(Entity target) {
        // The potency, 20 here, is passed to fillMana before the message is printed.
        target.fillMana(potency);
        System.out.println(
                ConsoleColors.blue("🔷 " + target.getName() + " drinks a Mana Potion and restores "
                        + potency + " Mana!"));
    }
}
