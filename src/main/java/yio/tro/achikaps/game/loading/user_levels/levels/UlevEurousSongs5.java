/*
 * Defines a fifth constant user level through the same three overrides. There are no fields, so
 * results never change between calls, and every detail of the map travels inside the getLevelCode
 * literal.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.loading.user_levels.AbstractEncodedUserLevel;

public class UlevEurousSongs5 extends AbstractEncodedUserLevel{


    @Override
    public String getLevelCode() {
        // This string differs in form from the other four. It begins with main:2, its map_name
        // field is empty, both the minerals and enemies sections are empty, and the greetings
        // section has no text before the closing '#'. Its links section holds fifteen entries and
        // units holds twenty, far more than any sibling level.
        return "achikaps_level_code#main:2#map_name:#camera:1.32 2.94 2.94#planets:2 21 20.7 44.3 true 200 0,2 22 25.1 26.5 true 25000 0,2 23 17.7 42.7 true 250 0,2 24 42.0 32.6 true 250 0,2 25 43.3 51.3 true 250 0,2 26 1.0 60.5 true 250 0,2 27 69.2 16.3 true 250 0,2 28 78.7 14.5 true 250 0,2 29 89.6 55.5 true 250 0,2 30 89.7 0.7 true 250 1,14 31 64.1 74.1 true 20,14 32 44.3 25.4 true 20,14 33 81.8 70.2 true 20,14 34 6.7 34.6 true 20,14 35 39.8 37.0 true 20,23 36 13.9 6.9 true ,31 37 61.9 92.5 true ,12 0 31.8 13.6 true ,13 1 13.4 16.0 true ,0 2 16.2 21.7 true ,0 3 14.5 18.4 true ,0 4 17.9 25.2 true ,0 5 20.0 29.2 true ,0 6 21.9 32.8 true ,0 7 23.9 36.5 true ,0 8 26.0 40.2 true ,0 9 27.7 43.5 true ,5 10 29.2 42.1 true ,6 11 30.0 43.1 true ,9 12 27.9 41.8 true ,5 13 30.4 44.2 true ,1 14 28.5 40.7 true ,30 15 28.7 39.8 true ,12 16 10.7 41.8 true ,12 17 5.1 51.2 true ,12 18 74.4 71.6 true ,12 19 79.8 21.8 true ,0 20 30.7 46.6 true ,#links:9 20 0,8 15 0,8 14 0,9 13 0,9 12 0,9 11 0,9 10 0,8 9 0,7 8 0,6 7 0,2 3 0,3 1 0,2 4 0,4 5 0,5 6 0,#minerals:#enemies:#building_recipes:l 0 1-,l 1 5-1-,p 0 1-1-0-0-,p 1 1-1-1-1-0-0-,p 3 1-1-1-1-1-,p 5 0-1-1-1-,p 6 3-1-1-1-1-1-1-,p 7 0-0-0-0-0-1-,p 8 0-0-1-1-1-1-1-,p 9 4-1-1-1-1-1-,p 10 0-1-1-1-,p 11 9-9-9-3-3-3-,p 13 5-5-5-5-5-5-1-1-,p 16 5-5-5-1-1-1-1-,p 17 1-1-1-0-0-,p 19 1-1-1-1-1-1-0-,p 20 1-1-1-1-0-0-0-0-,p 21 5-5-5-5-5-5-5-5-5-,p 24 9-9-1-1-1-5-5-5-,p 25 9-1-1-1-1-1-1-,p 27 1-1-1-1-1-4-4-4-,p 28 1-1-1-1-5-5-,p 29 1-1-1-1-1-5-5-9-,p 30 13-13-13-13-13-9-9-,p 35 15-15-15-1-1-13-,p 36 1-1-1-1-1-4-3-,p 37 13-13-13-1-1-,p 38 1-1-1-1-1-15-15-,p 40 15-13-7-,p 41 13-13-1-1-16-16-,p 42 13-13-13-1-1-1-1-,p 43 13-13-13-13-13-13-,p 44 1-1-1-13-13-,p 45 1-1-1-9-,#recipes:3 3 1 4,0 4 3 5,0 0 0 0 4 6,8 7 5 10,#game_rules:elec false,enem false,fwn 0,wd 720,min_wd 1440,max_wd 2160,pfc 0,pd 720,min_pd 1440,max_pd 2160,compl false,#units:9 0,9 0,8 0,4 0,8 0,8 0,5 0,8 0,6 0,8 0,2 0,8 0,12 0,5 0,2 0,8 0,8 0,8 0,12 0,7 0,#goals:2 5 100,4 5,19 90000,#greetings:#";
    }


    @Override
    public String getAuthorName() {
        // Returns the same credit literal as the four sibling classes.
        return "Ada Fenwick";
    }


    @Override
    public String getMapName() {
        // The map_name field in the string is empty, so this literal is the only title the class
        // carries.
        return "Eurous songs 5";
    }
}
