/*
 * Health flask that heals its target by a potency of 25 and then prints a green message, costing
 * 20.
 */
package org.project.item.consumables;

import org.project.entity.Entity;
import org.project.util.ConsoleColors;

/** Restores hit-points to the target. */
public class Flask extends Consumable {

    public Flask() {
        super("Health Flask", 25, 20);
    }

    @Override
    public void use(Entity target) {
        // The potency, 25 here, is passed to heal before the message is printed.
        target.heal(potency);
        System.out.println(
                ConsoleColors.green("🧪 " + target.getName() + " drinks a Health Flask and recovers "
                        + potency + " HP!"));
    }
}
