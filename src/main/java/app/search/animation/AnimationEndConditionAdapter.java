/*
 * Abstract base that adds nothing; subclasses still implement consume.
 */
package app.search.animation;

public abstract class AnimationEndConditionAdapter implements AnimationEndCondition {
}
