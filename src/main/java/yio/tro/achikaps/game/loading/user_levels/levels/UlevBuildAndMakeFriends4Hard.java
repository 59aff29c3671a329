/*
 * Supplies one player-made level as a single constant level code, together with the display name
 * and author credit shown for it, by overriding three getters of AbstractEncodedUserLevel. Each
 * getter returns a literal, so the class keeps no state and repeated calls give equal strings. All
 * of the level's content lives in the code string.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.loading.user_levels.AbstractEncodedUserLevel;

public class UlevBuildAndMakeFriends4Hard extends AbstractEncodedUserLevel{
    @Override
    public String getLevelCode() {
        // The code opens with a fixed header and then labelled sections (main, map_name, camera,
        // planets, links, minerals, enemies, building_recipes, recipes, game_rules, units, goals,
        // greetings, production_recipes), each closed by '#', with entries split by commas. Here
        // enemies and greetings are empty and recipes holds the word nothing.
        return "achikaps_level_code#main:1#map_name:Build n Make Friends 4 HARD#camera:1.96 2.77 0.9#planets:2 13 59.8 44.2 true 100 0,23 14 2.3 1.7 true ,39 15 1.7 3.2 true ,39 16 6.3 1.6 true ,2 17 68.8 74.7 true 500 1,2 18 68.2 68.9 true 1000 0,39 19 1.7 5.5 true ,0 0 52.5 50.0 true ,0 1 57.5 46.7 true ,0 2 52.5 46.7 true ,0 3 52.5 43.3 true ,0 4 47.5 46.7 true ,0 5 52.5 98.3 true ,13 6 55.1 98.4 true ,17 7 47.1 47.3 true ,12 8 80.4 60.9 true ,12 9 79.5 16.1 true ,12 10 24.8 90.4 true ,12 11 89.2 79.8 true ,12 12 39.6 70.0 true ,#links:2 4 0,2 3 0,2 1 0,2 0 0,6 5 0,4 7 0,#minerals:1>0 0 1 1 1 1 1 ,4>7 7 7 7 7 7 7 7 7 ,5>5 5 ,6>5 5 5 5 5 5 5 5 5 ,7>7 ,#enemies:#building_recipes:l 0 1-,l 1 5-1-,p 0 1-1-0-0-,p 1 1-1-1-1-0-0-,p 3 1-1-1-1-1-,p 5 0-1-1-1-,p 6 3-1-1-1-1-1-1-,p 7 0-0-0-0-0-1-,p 8 0-0-1-1-1-1-1-,p 9 4-1-1-1-1-1-,p 10 0-1-1-1-,p 11 9-9-9-3-3-3-,p 13 5-5-5-5-5-5-1-1-,p 16 5-5-5-1-1-1-1-,p 17 1-1-1-0-0-,p 19 1-1-1-1-1-1-0-,p 20 1-1-1-1-0-0-0-0-,p 21 5-5-5-5-5-5-5-5-5-,p 24 9-9-1-1-1-5-5-5-,p 25 9-1-1-1-1-1-1-,p 27 1-1-1-1-1-4-4-4-,p 28 1-1-1-1-5-5-,p 29 1-1-1-1-1-5-5-9-,p 30 13-13-13-13-13-9-9-,p 35 15-15-15-1-1-13-,p 36 1-1-1-1-1-4-3-,p 37 13-13-13-1-1-,p 38 1-1-1-1-1-15-15-,p 40 15-13-7-,p 41 13-13-1-1-16-16-,p 42 13-13-13-1-1-1-1-,p 43 13-13-13-13-13-13-,p 44 1-1-1-13-13-,p 45 1-1-1-9-,#recipes:nothing#game_rules:elec true,enem true,fwn 0,wd 2737,min_wd 3607,max_wd 7200,pfc 0,pd 1811,min_pd 2170,max_pd 3033,compl false,#units:2 0,4 0,2 0,2 0,4 0,3 0,1 0,4 0,1 0,2 0,2 0,1 0,0 0,0 0,3 0,2 0,#goals:19 36000,6 3,17 ,18 ,14 ,7 10,#greetings:#production_recipes:meatgrinder 3 3 1,lab 0 4 3,home 0 0 0 4 4,bomb_workshop 8 8 7 5,drone_assembler 1 7 13 13,smeltery 1 1 1 5,garbage_factory 2 0 0,softener 16,eatery 4 4 1,cottage 17 17 17 13 13,minting_factory 1 1 0 13,#";
    }


    @Override
    public String getMapName() {
        // The same text appears as the map_name section of the level code above, so change both
        // together to keep them in step.
        return "Build n Make Friends 4 HARD";
    }


    @Override
    public String getAuthorName() {
        return "Tomas Berger";
    }
}
