/*
 * Enemy that revives once at half HP the first time a hit brings it to 0.
 */
package org.project.entity.enemies;

import org.project.util.ConsoleColors;

public class Skeleton extends Enemy {

  private boolean hasResurrected = false;

  public Skeleton() {
    super("Skeleton", 40, 10, 25, 14, KeyType.SKELETON, 25);
  }

  @Override
  public void takeDamage(int damage) {
    super.takeDamage(damage);
    // From 0 HP, heal of 40 / 2 = 20 brings it back to 20; the flag makes any later death final.
    if (getHp() <= 0 && !hasResurrected) {
      hasResurrected = true;

      int revived = getMaxHP() / 2;
      heal(revived);
      System.out.println(ConsoleColors.purple("☠️ The Skeleton collapses into a pile of bones... then reassembles with " +
              getHp() + " HP!"));
    }
  }
}
