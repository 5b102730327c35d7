/*
 * Player turn actions; attacks and the special need a target, defend and heal don't.
 */
package org.project.entity.players;

import org.project.entity.Entity;

public interface ICombatActions {

  void lightAttack(Entity target);

  void heavyAttack(Entity target);

  void defend();

  void healAction();

  void specialAbility(Entity target);
}
