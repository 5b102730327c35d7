/*
 * Weakest enemy, dropping the goblin key, whose attack sometimes becomes a double-damage critical.
 */
package org.project.entity.enemies;

import org.project.entity.Entity;
import org.project.util.ConsoleColors;
import org.project.util.Dice;

public class Goblin extends Enemy {

  private static final int CRIT_CHANCE = 40;

  public Goblin() {
    super("Goblin", 30, 8, 20, 12, KeyType.GOBLIN, 25);
  }

  @Override
  public void attack(Entity target) {
    // Dice.chance with CRIT_CHANCE decides the crit; a crit deals 8 × 2 = 16 instead of 8.
    boolean crit = Dice.chance(CRIT_CHANCE);
    if (crit) {
      int critDamage = damage * 2;
      System.out.println(ConsoleColors.red("👹 Goblin used Critical Strike!"));
      System.out.println(ConsoleColors.red("💥 Critical hit!"));
      target.takeDamage(critDamage);
    } else {
      System.out.println(ConsoleColors.red("👹 Goblin lunges with a rusty blade!"));
      target.takeDamage(damage);
    }
  }
}
