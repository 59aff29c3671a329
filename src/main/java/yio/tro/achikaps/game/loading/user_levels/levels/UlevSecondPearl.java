/*
 * Describes one user level by overriding three methods of AbstractEncodedUserLevel, each returning
 * a fixed string. The level code joins literals into name:entries# sections. Its main section
 * reads 1 rather than the 2 used by the other levels here, and its map_name matches what
 * getMapName returns.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.loading.user_levels.AbstractEncodedUserLevel;

public class UlevSecondPearl extends AbstractEncodedUserLevel{


    @Override
    public String getLevelCode() {
        // The 19 planet entries have no index comments, so positions 0 to 18 follow written order.
        // The second number runs 13 to 18 in the first six entries and 0 to 12 in the rest.
        return "achikaps_level_code#main:1#map_name:Second Pearl?#camera:2.05 3.0 1.29#planets:" +
                "18 13 94.9 3.8 true ," +
                "18 14 7.6 95.5 true ," +
                "18 15 91.6 94.8 true ," +
                "18 16 6.9 5.8 true ," +
                "2 17 53.2 48.5 true 400 1," +
                "2 18 49.0 52.4 true 1000 0," +
                "0 0 50.5 50.5 true ," +
                "3 1 50.7 48.7 true ," +
                "3 2 51.6 52.4 true ," +
                "5 3 47.0 50.7 true ," +
                "8 4 54.2 50.6 true ," +
                "17 5 51.1 49.9 true ," +
                "0 6 45.3 46.9 true ," +
                "0 7 41.7 52.4 true ," +
                "0 8 49.2 55.8 true ," +
                "0 9 57.9 53.5 true ," +
                "0 10 59.1 48.0 true ," +
                "0 11 52.6 45.4 true ," +
                "8 12 46.5 49.4 true ," +
                "#" +//links
                "links:6 12 0,6 11 0,10 11 0,9 10 0,8 9 0,7 8 0,6 7 0,0 6 0,0 5 0,0 4 0,0 3 0,0 2 0,0 1 0,2 18 0,1 17 0,#" +
                "minerals:" +
                "4>5 5 5 5 5 5 5 5 5 5 5 0 12 5 ,#" +//enemies
                "enemies:#" +//building recipes
                "building_recipes:l 0 1-,l 1 5-1-,p 0 1-1-0-0-,p 1 1-1-1-1-0-0-,p 3 1-1-1-1-1-,p 5 0-1-1-1-,p 6 3-1-1-1-1-1-1-," +
                "p 7 0-0-0-0-0-1-,p 8 0-0-1-1-1-1-1-,p 9 4-1-1-1-1-1-,p 10 17-17-17-17-17-17-17-17-," +
                "p 11 9-9-9-3-3-3-,p 13 5-5-5-5-5-5-1-1-,p 16 5-5-5-1-1-1-1-,p 17 1-1-1-0-0-,p 19 1-1-1-1-1-1-0-,p 20 1-1-1-1-0-0-0-0-," +
                "p 21 5-5-5-5-5-5-5-5-5-,p 24 9-9-1-1-1-5-5-5-,p 25 9-1-1-1-1-1-1-,p 27 1-1-1-1-1-4-4-4-,p 28 1-1-1-1-5-5-,p 29 1-1-1-1-1-5-5-9-," +
                "p 30 13-13-13-13-13-9-9-,p 35 15-15-15-1-1-13-,p 36 1-1-1-1-1-4-3-,p 37 13-13-13-1-1-,p 38 1-1-1-1-1-15-15-,p 40 7-13-15-," +
                "p 41 13-13-1-1-16-16-,p 42 17-17-17-17-17-17-17-17-,p 43 13-13-13-13-13-13-,p 44 1-1-1-13-13-,p 45 1-1-1-9-,#" +
                "recipes:nothing#game_rules:elec true,enem true,fwn 0,wd 3600,min_wd 1348,max_wd 36000,pfc 0,pd 720,min_pd 1440,max_pd 2160,compl true," +
                "#units:6 0,0 0,11 0,3 0,6 0,0 0,6 0,6 0,12 0,4 0,8 0,0 0,6 0,9 0,4 0,10 0,6 0,0 0,6 0,6 0,12 0,4 0,#goals:5 99,7 55,19 25200,2 0 88,2 18 44,12 22,#" +
                "greetings: This level has 3 phases@1. Create a friendly base and wait for candy to make gum@2. Buy pearls for a factory. " +
                "Complete the tasks before the attacks increase. How do I deal with the tower problem? @3." +
                " Survive till the end@By quillmoss@#production_recipes:meatgrinder 3 3 1,lab 0 4 3,home 0 0 0 0 4,bomb_workshop 8 7 5," +
                "drone_assembler 1 7 13 13,smeltery 1 1 1 5,garbage_factory 2 0 0,softener 16 16,eatery 4 4 1,cottage 17 17 17 13 13," +
                "minting_factory 1 4 4 3 13,#" +
                "";
    }


    @Override
    public String getMapName() {
        return "Second Pearl?";
    }


    @Override
    public String getAuthorName() {
        return "quillmoss";
    }
}
