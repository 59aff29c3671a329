/*
 * Describes one player-made level entirely as data. The class returns a display title, an author
 * credit and a single long level-code string, and overrides nothing else. Every method returns a
 * constant, so the class keeps no state and the calls may come in any order or be repeated with
 * the same result. All map content sits in that one string: planets, links, stored minerals,
 * rules, starting units, goals, greeting text and production recipes. Changing the level therefore
 * means editing text rather than code.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.loading.user_levels.AbstractEncodedUserLevel;

/**
 * Unlike the other level classes in this package, it overrides none of setupGameRules,
 * setupMapSize, addGoals, addPlanets or addUnits. The settings those methods make in code appear
 * here only as sections of the level code.
 */
public class UlevStrandedMercenaries extends AbstractEncodedUserLevel{


    /**
     * Returns the same title on every call. The map_name field inside the level code is a separate
     * literal, so editing one does not change the other.
     */
    @Override
    public String getMapName() {
        return "Stranded Mercenaries";
    }


    /**
     * The credit is a literal here and is not read from the level code, which has no section for
     * it.
     */
    @Override
    public String getAuthorName() {
        return "T. Ferrow";
    }


    /**
     * Numbers in the code refer to one another. The two leading numbers of each links entry, each
     * key before '>' in minerals and the first number of each units entry all match the second
     * field of some planet entry. For example, the link '47 49 0' pairs the entries '0 47 75.0
     * 81.8 true' and '16 49 74.0 80.7 true'. Renumbering or deleting a planet therefore means
     * updating those sections as well. Java joins these constant literals at compile time, so
     * every call returns the same interned String.
     */
    @Override
    public String getLevelCode() {
        // The text opens with a fixed marker, then has sections that each start with '#', a tag
        // and a colon. In order they are main, map_name, camera, planets, links, minerals,
        // enemies, building_recipes, recipes, game_rules, units, goals, greetings and
        // production_recipes, and the text ends with a lone '#'. List entries are space-separated
        // fields ending in a comma, the last one included. Planet entries vary in width: those
        // starting with 2 carry two numbers after true, those starting with 14 carry one, and the
        // rest stop at true followed by a space and a comma.
        return "achikaps_level_code" +
                "#main:2#map_name:#camera:4.64 7.34 1.79" +
                "#planets:" +
                "2 51 24.6 66.8 true 75 0," +
                "2 52 14.1 11.9 true 75 0," +
                "18 53 9.5 8.6 true ," +
                "2 54 47.9 75.8 true 300 0," +
                "2 55 44.5 68.4 true 25000 0," +
                "2 56 58.8 52.0 true 200 1," +
                "2 57 87.9 80.3 true 500 1," +
                "14 58 25.1 81.3 true 101," +
                "14 59 26.9 19.3 true 6," +
                "14 60 13.8 47.1 true 84," +
                "14 61 13.8 62.3 true 59," +
                "14 62 75.8 14.5 true 101," +
                "14 63 83.8 73.6 true 54," +
                "14 64 66.6 66.4 true 6," +
                "14 65 55.4 87.4 true 42," +
                "14 66 22.5 3.6 true 63," +
                "39 67 60.3 3.8 true ," +
                "39 68 50.4 2.3 true ," +
                "2 69 69.5 75.0 true 2000 0," +
                "2 70 97.2 67.9 true 50 0," +
                "2 71 57.9 93.0 true 500 0," +
                "2 72 64.8 88.0 true 400 0," +
                "2 73 2.6 78.7 true 200 1," +
                "2 74 4.1 81.5 true 1000 0," +
                "2 75 53.5 11.9 true 75 0," +
                "2 76 31.1 50.5 true 50 1," +
                "2 77 95.8 35.4 true 75 0," +
                "2 78 96.5 75.5 true 1000 0," +
                "18 79 11.8 9.2 true ,"+
                "14 80 75.9 86.0 true 15,"+
                "2 81 38.7 34.4 true 2000 0,"+
                "32 82 75.2 27.7 true ,"+
                "33 83 78.2 27.6 true ,"+
                "34 84 76.7 29.6 true ,"+
                "2 85 92.5 84.9 true 200 0,"+
                "0 0 82.2 95.0 true ,"+
                "0 1 86.7 93.3 true ,"+
                "0 2 85.3 89.2 true ,"+
                "0 3 77.0 92.8 true ,"+
                "0 4 72.8 89.9 true ,"+
                "0 5 83.7 85.3 true ,"+
                "20 6 75.9 93.5 true ,"+
                "8 7 89.3 93.2 true ,"+
                "0 8 66.9 91.2 true ,"+
                "0 9 68.9 92.4 true ,"+
                "12 10 26.4 56.5 true ,"+
                "12 11 96.8 20.0 true ,"+
                "12 12 12.4 70.8 true ,"+
                "10 13 70.6 88.9 true ,"+
                "5 14 69.0 90.7 true ,"+
                "16 15 88.0 91.9 true ,"+
                "12 16 20.9 12.7 true ,"+
                "17 17 84.6 89.2 true ,"+
                "17 18 82.1 94.6 true ,"+
                "17 19 69.6 92.3 true ,"+
                "10 20 52.9 55.0 false ,"+
                "19 21 43.5 51.1 true ,"+
                "16 22 50.6 51.2 false ,"+
                "17 23 83.9 84.9 true ,"+
                "19 24 78.1 81.4 true ,"+
                "19 25 63.8 71.2 true ,"+
                "0 26 62.8 63.8 true ,"+
                "17 27 77.5 92.5 true ,"+
                "16 28 87.3 90.1 true ,"+
                "12 29 85.0 26.1 true ,"+
                "7 30 82.9 86.6 true ,"+
                "24 31 85.5 84.9 true ,"+
                "12 32 69.2 66.4 true ,"+
                "16 33 81.7 85.8 true ,"+
                "30 34 85.7 86.1 true ,"+
                "0 35 82.8 90.8 true ,"+
                "0 36 82.9 92.5 true ,"+
                "17 37 83.5 92.7 true ,"+
                "8 38 87.5 94.8 true ,"+
                "12 39 43.8 78.5 true ,"+
                "0 40 77.8 88.1 true ,"+
                "0 41 79.8 87.4 true ,"+
                "0 42 79.7 89.2 true ,"+
                "16 43 68.8 93.8 true ,"+
                "10 44 79.3 85.8 true ,"+
                "17 45 80.4 89.2 true ,"+
                "19 46 80.6 91.3 true ,"+
                "0 47 75.0 81.8 true ,"+
                "0 48 71.3 84.2 true ,"+
                "16 49 74.0 80.7 true ,"+
                "11 50 62.4 70.6 true ," +
                "" +
                "#links:" +
                "47 49 0," +
                "1 38 0," +
                "36 37 0," +
                "36 3 0," +
                "35 36 0," +
                "2 35 0," +
                "5 34 0," +
                "5 33 0," +
                "5 31 0," +
                "5 23 0," +
                "0 1 1," +
                "1 2 1," +
                "0 3 1," +
                "3 4 1," +
                "2 5 1," +
                "3 6 0," +
                "1 7 0," +
                "4 13 0," +
                "9 14 0," +
                "1 15 0," +
                "2 17 0," +
                "0 18 0," +
                "9 19 0," +
                "3 27 0," +
                "2 28 0," +
                "9 8 0," +
                "9 4 0," +
                "4 40 0," +
                "40 41 0," +
                "41 42 0," +
                "42 40 0," +
                "9 43 0," +
                "41 44 0," +
                "42 45 0," +
                "35 46 0," +
                "47 24 0," +
                "47 48 0,"+
                "" +
                "" +
                "#minerals:" +
                "0>1 1 1 1 7 ," +
                "1>10 10 10 10 10 7 0 0 0 ," +
                "2>1 1 1 1 1 1 1 1 1 ," +
                "3>1 1 1 1 1 7 7 0 0 ," +
                "4>0 0 0 0 0 0 0 0 0 ," +
                "5>1 1 1 7 7 7 7 0 0 ," +
                "7>5 1 1 1 1 1 1 1 1 1 1 7 7 7 7 0 0 ," +
                "8>1 1 1 1 1 1 1 0 0 ," +
                "9>1 1 1 0 0 0 0 7 ," +
                "19>7 ," +
                "21>2 2 ," +
                "22>2 ," +
                "23>7 ," +
                "24>2 13 ," +
                "27>7 ," +
                "35>5 5 5 5 5 1 5 5 5 ," +
                "36>0 0 0 0 0 0 0 0 0 ," +
                "38>12 12 5 5 5 5 5 5 5 5 12 ," +
                "40>5 13 13 13 13 13 13 13 ," +
                "41>1 1 1 1 1 1 1 1 1 ," +
                "42>1 1 1 1 13 13 ," +
                "45>7 ," +
                "#enemies:" +
                "#building_recipes:" +
                "l 0 1-," +
                "l 1 5-1-," +
                "p 0 1-1-0-0-," +
                "p 1 1-1-1-1-0-0-," +
                "p 3 1-1-1-0-," +
                "p 5 0-1-1-1-," +
                "p 6 3-1-1-1-1-1-1-," +
                "p 7 0-0-0-0-0-1-," +
                "p 8 0-0-1-1-1-1-1-," +
                "p 9 4-1-1-1-1-1-," +
                "p 10 0-1-1-1-," +
                "p 11 9-9-9-3-3-3-," +
                "p 13 5-5-5-5-5-5-1-1-," +
                "p 16 1-1-5-5-5-," +
                "p 17 1-1-1-0-0-," +
                "p 19 1-1-1-1-1-1-0-," +
                "p 20 1-1-1-1-0-0-0-0-," +
                "p 21 5-5-5-5-5-5-," +
                "p 24 1-1-1-5-5-5-9-," +
                "p 25 9-1-1-1-1-1-1-," +
                "p 27 1-1-1-1-1-4-4-4-," +
                "p 28 1-1-1-1-5-5-," +
                "p 29 1-1-1-1-1-5-5-9-," +
                "p 30 13-13-13-13-13-9-9-," +
                "p 35 15-15-15-1-1-13-," +
                "p 36 1-1-1-1-1-4-3-," +
                "p 37 13-13-1-1-7-7-," +
                "p 38 1-1-1-1-1-15-15-," +
                "p 40 7-13-9-," +
                "p 41 13-13-1-1-16-16-," +
                "p 42 13-13-13-1-1-1-1-," +
                "p 43 13-13-13-13-13-13-," +
                "p 44 1-1-1-13-13-," +
                "p 45 1-1-1-9-," +
                "#recipes:" +
                "nothing" +
                "#game_rules:" +
                "elec true," +
                "enem true," +
                "fwn 2," +
                "wd 3411," +
                "min_wd 7200," +
                "max_wd 21600," +
                "pfc 0," +
                "pd 720," +
                "min_pd 1440," +
                "max_pd 2160," +
                "compl false," +
                "#units:" +
                "47 0," +
                "2 0," +
                "3 0," +
                "3 0," +
                "40 0," +
                "40 0," +
                "5 0," +
                "9 0," +
                "4 0," +
                "4 0," +
                "28 0," +
                "2 0," +
                "2 0," +
                "1 0," +
                "2 0," +
                "4 0," +
                "4 0," +
                "3 0," +
                "36 0," +
                "4 0," +
                "0 0," +
                "#goals:" +
                "5 45," +
                "4 4," +
                "7 6," +
                "17 ," +
                "6 8," +
                "8 15," +
                "#greetings:" +
                "Stranded mercenaries @Survive, thrive, and dont forget ," +
                "peace is possible@" +
                "#production_recipes:" +
                "meatgrinder 3 3 1," +
                "lab 0 4 3," +
                "home 0 0 0 4," +
                "bomb_workshop 8 7 0," +
                "drone_assembler 1 7 13," +
                "smeltery 1 1 5," +
                "garbage_factory 2 0 0," +
                "softener 16," +
                "eatery 4 4 1," +
                "cottage 17 17 13," +
                "minting_factory 1 1 0 13," +
                "#";
    }
}
