/*
 * Enemy that heals itself after every attack by half its damage.
 */
package org.project.entity.enemies;

import org.project.entity.Entity;
import org.project.util.ConsoleColors;

public class Vampire extends Enemy {

  private static final double LIFESTEAL = 0.5; // heals 50% of its attack damage

  public Vampire() {
    super("Vampire", 48, 11, 30, 16, KeyType.VAMPIRE, 25);
  }

  @Override
  public void attack(Entity target) {
    System.out.println(ConsoleColors.red("🦇 Vampire sinks its fangs in!"));
    target.takeDamage(damage);
    // Truncated: 11 × 0.5 = 5.5 gives 5, and heal still caps HP at the 48 maximum.
    int stolen = (int) (damage * LIFESTEAL);
    heal(stolen);
    System.out.println(ConsoleColors.green("🩸 Vampire drains " + stolen + " HP and now has " + getHp() + "/" + getMaxHP() + " HP."));
  }
}
