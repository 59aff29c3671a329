/*
 * Supplies one prebuilt level through three overrides of AbstractEncodedUserLevel: an encoded
 * level string, a display title and a credit. All three values are literals and no state is kept,
 * so repeated calls give identical results and the calls may come in any order.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.loading.user_levels.AbstractEncodedUserLevel;

/**
 * No fields: every value comes straight from a literal in the method that returns it.
 */
public class UlevDependency25 extends AbstractEncodedUserLevel {
    /**
     * The string follows a '#'-delimited name:value layout; its game_rules section lists
     * comma-separated name/value pairs such as 'elec false', and each enemies entry is a set of
     * space-separated fields ending in a boolean.
     */
    @Override
    public String getLevelCode() {
        // Ends with a newline after the final '#'; the greeting sentences are joined by '@', with
        // a trailing '@' before the next '#'.
        return "achikaps_level_code#main:1#map_name:Dependency 25#camera:1.2 4.45 1.06#planets:14 12 13.3 69.6 true 36,14 13 36.4 75.9 true 32,31 14 89.0 66.9 true ,14 15 74.0 88.5 true 58,14 16 65.5 76.4 true 42,14 17 80.6 53.8 true 12,14 18 96.4 83.7 true 8,14 19 53.8 22.3 true 31,14 20 13.5 32.5 true 47,14 21 44.2 48.3 true 30,14 22 39.1 44.6 true 22,14 23 39.3 70.5 true 19,14 24 20.1 39.2 true 21,14 25 47.0 30.7 true 26,23 26 54.2 4.1 true ,14 27 41.1 9.9 true 46,14 28 75.1 13.5 true 16,14 29 69.9 39.0 true 30,14 30 62.2 37.4 true 28,14 31 54.7 34.9 true 31,2 32 18.6 85.4 true 10 0,0 0 20.0 83.3 true ,0 1 25.0 80.0 true ,0 2 27.5 85.0 true ,8 3 30.0 85.0 true ,8 4 27.5 86.7 true ,40 5 26.2 79.4 true ,12 6 10.7 57.1 true ,0 7 16.9 79.2 true ,0 8 12.7 82.2 true ,0 9 10.6 79.0 true ,12 10 53.8 65.5 true ,44 11 29.0 82.6 true ,#links:0 1 0,1 2 0,2 0 0,2 3 0,2 4 0,1 5 0,0 7 0,7 1 0,7 8 0,0 8 0,8 9 0,9 7 0,2 11 0,#minerals:0>1 1 1 1 ,1>0 0 0 ,2>1 0 ,3>18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 18 ,4>18 18 18 18 18 18 18 18 18 18 18 18 ,7>0 0 0 0 ,8>4 4 ,#enemies:1 23.3 55.6 false 0.0 true,1 33.4 60.2 false 0.0 true,1 32.1 54.1 false 0.0 true,1 32.9 65.6 false 0.0 true,1 23.7 58.0 false 1.11 true,1 43.4 58.0 false 0.0 true,1 41.4 83.2 false 0.0 true,#building_recipes:l 0 1-,l 1 5-,p 0 1-0-0-,p 1 1-1-0-0-,p 3 1-1-1-1-1-,p 5 1-1-0-,p 6 1-1-1-3-,p 7 0-0-0-0-0-1-,p 8 1-1-1-0-0-,p 9 1-1-1-4-,p 10 1-0-,p 11 9-9-9-3-3-3-,p 13 5-5-5-5-5-5-1-1-,p 16 1-1-5-,p 17 1-0-0-,p 19 1-1-1-0-,p 20 1-1-0-0-,p 21 5-5-5-5-,p 24 9-9-1-1-1-5-5-5-,p 25 1-1-1-1-9-,p 27 1-1-1-1-1-4-4-4-,p 28 1-1-1-1-5-5-,p 29 1-1-1-1-1-5-5-9-,p 30 13-13-13-13-13-9-9-,p 35 15-15-15-1-1-13-,p 36 1-1-1-1-1-4-3-,p 37 1-1-1-,p 38 1-1-1-1-1-15-15-,p 40 15-13-7-,p 41 13-13-1-1-16-16-,p 42 13-13-13-1-1-1-1-,p 43 13-13-13-13-13-13-,p 44 1-1-1-5-5-5-0-0-,p 45 1-1-1-9-,#recipes:nothing#game_rules:elec false,enem true,fwn 0,wd 1811,min_wd 4233,max_wd 14400,pfc 0,pd 720,min_pd 1440,max_pd 2160,compl false,#units:2 0,0 0,0 0,7 0,0 0,1 0,0 0,#goals:2 18 100,4 2,7 20,17 ,14 ,6 1,#greetings:Welcome. this is a remake of 'Dependency 2024'@Defeat the enemy and complete your other tasks.@You have a starter deposit with 10 metal.@You can exchange Pearls, Meat and Bones for coins@Some buildings are also slightly cheaper.@Good luck, do not dissapoint.@#production_recipes:meatgrinder 3 3 1,lab 0 4 3,home 0 0 0 4,bomb_workshop 8 7 5,drone_assembler 1 7 13 13,smeltery 1 7 0 5,garbage_factory 0 0 3,softener 16,eatery 4 4 1,cottage 17 17 17 13 13,minting_factory 0 3 9,#\n";
    }

    /**
     * Returns a fixed title whose text matches the map_name section of the code, though nothing
     * ties the two literals together.
     */
    @Override
    public String getMapName() {
        return "Dependency 25";
    }


    /**
     * Returns a fixed credit literal.
     */
    @Override
    public String getAuthorName() {
        return "mossvane";
    }
}
