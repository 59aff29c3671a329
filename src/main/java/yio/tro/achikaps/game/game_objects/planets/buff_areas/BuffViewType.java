package yio.tro.achikaps.game.game_objects.planets.buff_areas;

/**
 * Buff categories. BuildAreaManager keeps one BuffViewArea for each value.
 */
public enum BuffViewType {

    defense, electricity, altar, enemy, motivator, eatery
}
