/*
 * Supplies one user-made level as three constant strings: a display title, an author credit and an
 * encoded level description. Each string is returned by an override of an AbstractEncodedUserLevel
 * method. No state is held and no method calls another, so the calls can come in any order and
 * always return the same literal.
 */
package yio.tro.achikaps_bug.game.loading.user_levels.levels;

import yio.tro.achikaps_bug.game.loading.user_levels.AbstractEncodedUserLevel;

/**
 * The class has no fields, so changing this level means editing the literals below.
 */
public class UlevEurousSongs1 extends AbstractEncodedUserLevel {

    /**
     * This title is separate from the map_name field inside the level code, which reads Editor, so
     * renaming one leaves the other unchanged.
     */
    @Override
    public String getMapName() {
        return "Euros Songs 1";
    }


    /**
     * Returns a fixed credit line that nothing else in this class reads.
     */
    @Override
    public String getAuthorName() {
        return "Jonas Brenner";
    }


    /**
     * The level is one literal split by '#' into sections, each opened by a key and a colon, such
     * as planets, links, minerals, game_rules, goals and greetings. List entries are separated by
     * commas, and the last entry also ends with one. Fields within an entry are separated by
     * spaces, building recipe fields by '-' and greeting messages by '@'. Here the enemies section
     * is empty, links and goals hold one entry each, and greetings holds two messages.
     */
    @Override
    public String getLevelCode() {
        return "achikaps_level_code#main:1#map_name:Editor#camera:1.79 3.03 0.71#planets:34 9 83.6 38.7 true ,14 10 78.2 99.0 true 4,14 11 70.6 95.9 true 29,14 12 37.2 95.8 true 15,14 13 41.2 96.7 true 4,14 14 55.8 97.0 true 44,14 15 79.9 33.4 true 4,14 16 80.9 40.9 true 4,14 17 78.8 35.1 true 8,14 18 79.5 34.4 true 4,14 19 79.8 37.1 true 4,14 20 91.5 38.2 true 9,14 21 91.0 36.9 true 4,14 22 87.8 32.3 true 4,14 23 89.9 34.9 true 12,14 24 92.3 37.5 true 4,14 25 92.7 38.7 true 4,14 26 92.8 40.6 true 4,14 27 94.9 41.1 true 4,14 28 94.1 42.6 true 4,14 29 92.6 41.6 true 4,14 30 90.9 40.1 true 4,14 31 90.3 38.2 true 4,14 32 89.3 35.8 true 4,14 33 89.6 33.2 true 4,14 34 89.1 32.3 true 4,14 35 81.3 33.0 true 4,14 36 81.6 34.1 true 4,14 37 79.8 36.1 true 4,14 38 79.9 38.0 true 4,14 39 79.6 39.6 true 4,14 40 80.7 41.8 true 4,14 41 79.0 41.3 true 4,14 42 78.0 40.2 true 4,14 43 78.1 38.2 true 4,14 44 77.8 36.8 true 4,14 45 85.3 24.9 true 4,14 46 90.2 21.7 true 5,14 47 87.6 20.9 true 4,14 48 85.3 20.6 true 4,14 49 83.1 21.4 true 4,14 50 81.3 22.1 true 4,14 51 88.8 27.7 true 4,14 52 82.8 27.9 true 4,14 53 11.8 56.5 true 35,14 54 0.5 52.6 true 14,14 55 5.6 48.6 true 28,14 56 29.2 67.2 true 10,14 57 25.8 66.7 true 4,14 58 26.3 68.9 true 4,14 59 30.5 30.2 true 14,14 60 66.2 63.7 true 34,18 61 85.0 93.4 true ,2 62 37.6 49.0 true 50 0,14 63 54.8 41.3 true 4,14 64 53.0 41.4 true 4,0 0 49.6 48.9 true ,0 1 49.6 43.9 true ,0 2 42.7 50.2 true ,12 3 94.2 95.0 true ,12 4 55.3 47.6 true ,12 5 81.0 19.1 true ,0 6 40.7 45.2 true ,0 7 50.5 54.7 true ,12 8 56.1 49.2 true ,#links:0 7 0,#minerals:0>1 ,1>1 1 ,2>1 1 1 1 ,6>0 0 ,#enemies:#building_recipes:l 0 1-,l 1 5-1-,p 0 1-1-0-0-,p 1 1-1-1-1-0-0-,p 3 1-1-1-1-1-,p 5 0-1-1-1-,p 6 3-1-1-1-1-1-1-,p 7 0-0-0-0-0-1-,p 8 0-0-1-1-1-1-1-,p 9 4-1-1-1-1-1-,p 10 0-1-1-1-,p 11 9-9-9-3-3-3-,p 13 5-5-5-5-5-5-1-1-,p 16 5-5-5-1-1-1-1-,p 17 1-1-1-0-0-,p 19 1-1-1-1-1-1-0-,p 20 1-1-1-1-0-0-0-0-,p 21 5-5-5-5-5-5-5-5-5-,p 24 9-9-1-1-1-5-5-5-,p 25 9-1-1-1-1-1-1-,p 27 1-1-1-1-1-4-4-4-,p 28 1-1-1-1-5-5-,p 29 1-1-1-1-1-5-5-9-,p 30 1-1-1-1-1-1-1-1-,p 35 15-15-15-1-1-13-,p 36 1-1-1-1-1-4-3-,p 37 1-,p 38 1-1-1-1-1-15-15-,p 40 15-13-7-,p 41 13-13-1-1-16-16-,p 42 13-13-13-1-1-1-1-,p 43 13-13-13-13-13-13-,p 44 1-1-1-13-13-,p 45 1-1-1-9-,#recipes:3 3 1 4,0 4 3 5,0 0 0 0 4 6,8 7 5 10,#game_rules:elec false,enem false,fwn 0,wd 0,min_wd 1440,max_wd 2160,pfc 0,pd 720,min_pd 1440,max_pd 2160,compl true,#units:7 0,#goals:4 4,#greetings:Starting with only one citizen...@Use technology, science and sustainanility to pass this level easily!@#";
    }
}
