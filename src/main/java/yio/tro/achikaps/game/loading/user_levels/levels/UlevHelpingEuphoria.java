/*
 * Describes a whole level as data: getLevelCode returns one encoded text holding the level
 * content, and the other two overrides supply the author and display name.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.loading.user_levels.AbstractEncodedUserLevel;

public class UlevHelpingEuphoria extends AbstractEncodedUserLevel {

    @Override
    public String getLevelCode() {
        // The text is made of labelled sections separated by '#', such as map_name, camera,
        // planets, links, building_recipes, game_rules, units, goals and greetings, so level
        // content is changed here rather than through separate hook methods. The display name from
        // getMapName is a separate string from the map_name section.
        return "achikaps_level_code#main:2#map_name:Helping Euphoria#camera:1.43 3.36 3.57#planets:31 8 93.0 95.7 true ,31 9 93.8 99.3 true ,31 10 93.5 97.5 true ,31 11 95.7 95.8 true ,31 12 97.9 95.9 true ,31 13 95.7 96.7 true ,31 14 96.0 98.7 true ,31 15 98.7 97.8 true ,31 16 99.1 99.2 true ,31 17 98.0 98.6 true ,31 18 98.2 99.4 true ,2 19 5.0 3.5 true 999999 1,2 20 7.3 3.8 true 999999 0,0 0 2.0 2.0 true ,0 1 4.8 4.8 true ,1 2 2.4 5.0 true ,3 3 6.5 5.3 true ,8 4 4.1 1.7 true ,3 5 4.2 2.8 true ,8 6 1.2 3.3 true ,38 7 2.2 1.1 true ,#links:0 5 0,0 4 0,1 3 0,1 2 0,0 1 0,0 6 0,0 7 0,5 19 0,3 20 0,#minerals:#enemies:#building_recipes:l 0 1-,l 1 5-1-,p 0 1-1-0-0-,p 1 1-1-1-1-0-0-,p 3 1-1-1-1-1-,p 5 0-1-1-1-,p 6 3-1-1-1-1-1-1-,p 7 0-0-0-0-0-1-,p 8 0-0-1-1-1-1-1-,p 9 4-1-1-1-1-1-,p 10 0-1-1-1-,p 11 9-9-9-3-3-3-,p 13 5-5-5-5-5-5-1-1-,p 16 5-5-5-1-1-1-1-,p 17 1-1-1-0-0-,p 19 1-1-1-1-1-1-0-,p 20 1-1-1-1-0-0-0-0-,p 21 5-5-5-5-5-5-5-5-5-,p 24 9-9-1-1-1-5-5-5-,p 25 9-1-1-1-1-1-1-,p 27 1-1-1-1-1-4-4-4-,p 28 1-1-1-1-5-5-,p 29 1-1-1-1-1-5-5-9-,p 30 13-13-13-13-13-9-9-,p 35 15-15-15-1-1-13-,p 36 1-1-1-1-1-4-3-,p 37 13-13-13-1-1-,p 38 1-1-1-1-1-15-15-,p 40 15-13-7-,p 41 13-13-1-1-16-16-,p 42 13-13-13-1-1-1-1-,p 43 13-13-13-13-13-13-,#recipes:3 3 1 4,0 4 3 5,0 4 6,16 16 16 16 15 10,#game_rules:elec false,enem false,fwn 0,wd 720,min_wd 1440,max_wd 2160,pfc 0,pd 720,min_pd 1440,max_pd 2160,compl false,#units:0 0,1 0,4 0,0 0,0 0,1 0,1 0,1 0,1 0,1 0,#goals:2 10 3,17 ,18 ,19 45000,5 30,#greetings: Euphoria will help you.@#";
    }

    @Override
    public String getAuthorName() {
        return "LevelAuthorB";
    }

    @Override
    public String getMapName() {
        return "Helping euphoria";
    }

}
