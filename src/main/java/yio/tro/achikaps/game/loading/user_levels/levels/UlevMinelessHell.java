/*
 * Supplies one fixed user level as three constant strings: the encoded level data, a title and an
 * author credit. There is no state, so every call gives the same result.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.loading.user_levels.AbstractEncodedUserLevel;

/**
 * Has the same shape as the other encoded levels. Only the literals differ.
 */
public class UlevMinelessHell extends AbstractEncodedUserLevel {

    @Override
    public String getLevelCode() {
        // Unlike the other levels here, the greetings section carries text. Its messages are
        // separated by '@', and each one, including the last, is followed by an '@'. The map_name
        // section here matches the title that getMapName returns, and the literal ends at the
        // final '#' with no trailing newline.
        return "achikaps_level_code#main:1#map_name:Mineless Hell#camera:2.0 2.91 0.38#planets:8 0 46.6 51.4 true ,0 1 51.3 48.6 true ,8 2 46.5 45.8 true ,8 3 46.5 48.6 true ,12 4 27.3 11.9 true ,12 5 22.6 37.4 true ,12 6 27.9 58.1 true ,12 7 70.9 22.3 true ,12 8 78.2 77.0 true ,#links:1 2 0,1 0 0,1 3 0,#minerals:0>1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 ,1>0 0 0 1 2 3 4 5 5 ,2>1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 ,3>1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 ,#enemies:#building_recipes:l 0 1-1-,l 1 5-1-,p 0 1-1-1-,p 1 1-1-1-1-,p 3 1-1-1-1-1-,p 5 1-1-0-0-0-,p 6 1-1-1-1-3-3-,p 7 1-1-1-1-1-1-,p 8 0-0-1-1-1-1-1-,p 9 1-1-1-1-4-4-4-,p 10 0-1-1-1-,p 11 9-9-9-3-3-3-,p 13 5-5-5-5-5-5-1-1-,p 17 1-1-1-0-0-,p 16 5-5-5-1-1-1-1-,p 19 1-1-1-1-1-1-0-,p 21 5-5-5-5-5-5-5-5-5-,p 20 1-1-1-1-0-0-0-0-,p 25 9-1-1-1-1-1-1-,p 24 9-9-1-1-1-5-5-5-,p 27 1-1-1-1-1-4-4-4-,p 29 1-1-1-1-1-5-5-9-,p 28 1-1-1-1-5-5-,p 30 13-13-13-13-13-9-9-,p 35 15-15-15-1-1-13-,p 38 1-1-1-1-1-15-15-,p 36 1-1-1-1-1-4-3-,p 37 13-13-13-1-1-,p 42 13-13-13-1-1-1-1-,p 43 13-13-13-13-13-13-,p 40 15-13-7-,p 41 13-13-1-1-16-16-,p 44 1-1-1-13-13-,p 45 1-1-1-9-,#recipes:nothing#game_rules:elec false,enem true,fwn 0,wd 1240,min_wd 7200,max_wd 18000,pfc 0,pd 720,min_pd 1440,max_pd 2160,compl false,#units:1 0,1 0,1 0,1 0,1 0,1 0,2 0,#goals:4 5,5 100,8 100,7 50,1 100,#greetings:Map author pilot_two@Greetings again, explorer. We have landed in an even more hostile planet without deposits and the scorching heat is unbearable. We had a smaller ship so the resources are even smaller, and it's only us. Survive. Good luck.@You have to fight 50 waves of torment. Good luck.@#production_recipes:meatgrinder 1 1 1,lab 0 4 3,home 1 1 1 0 4,bomb_workshop 8 7 5,drone_assembler 1 7 13 13,smeltery 1 1 1 5,garbage_factory 2 0 0,softener 16,eatery 4 4 1,cottage 17 17 17 13 13,minting_factory 1 1 0 13,#";
    }


    @Override
    public String getMapName() {
        // This must be kept in step by hand with the map_name section above if either one is
        // renamed.
        return "Mineless Hell";
    }


    @Override
    public String getAuthorName() {
        // The credit is a plain literal that no other method uses.
        return "pilot_two";
    }
}
