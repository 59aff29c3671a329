/*
 * Provides one prebuilt level through three overrides of AbstractEncodedUserLevel, returning an
 * encoded level string, a display title and a credit. Each method only returns a literal, so there
 * is no shared state and no call order to respect.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.loading.user_levels.AbstractEncodedUserLevel;

/**
 * Has no fields or constructor; each override returns its own literal unchanged.
 */
public class UlevElevenUp extends AbstractEncodedUserLevel {

    /**
     * The code is one literal with '#'-delimited name:value sections; the planets section is the
     * longest, made of comma-terminated entries of space-separated fields.
     */
    @Override
    public String getLevelCode() {
        // The map_name section here reads Editor, unlike the title from getMapName; the enemies
        // section holds a single entry of three space-separated fields, and the literal ends at
        // its final '#' with no trailing newline.
        return "achikaps_level_code#main:1#map_name:Editor#camera:1.87 3.0 4.03#planets:2 17 62.9 6.2 true 200 1,2 18 69.0 18.2 true 5000 0,2 19 22.0 14.2 true 50 0,14 20 56.9 32.3 true 31,14 21 62.8 28.1 true 28,14 22 65.8 23.6 true 27,14 23 60.7 13.3 true 37,14 24 55.1 8.4 true 27,14 25 42.9 5.2 true 38,14 26 29.9 24.0 true 32,14 27 33.8 5.3 true 25,14 28 23.9 5.3 true 24,14 29 17.7 21.4 true 39,14 30 12.0 17.3 true 17,14 31 9.8 17.5 true 9,14 32 13.3 8.6 true 36,39 33 4.7 81.6 true ,39 34 10.6 56.5 true ,39 35 93.0 95.8 true ,39 36 86.3 65.5 true ,39 37 40.7 95.9 true ,39 38 5.6 30.0 true ,39 39 43.9 95.9 true ,39 40 96.0 94.4 true ,39 41 90.4 98.5 true ,39 42 8.4 82.5 true ,39 43 7.3 56.2 true ,18 44 9.6 30.6 true ,18 45 8.8 58.0 true ,18 46 7.6 80.2 true ,18 47 44.0 97.9 true ,18 48 95.9 97.3 true ,18 49 90.0 67.2 true ,14 50 17.1 44.2 true 18,14 51 21.8 45.1 true 17,14 52 27.2 45.6 true 9,14 53 28.3 47.3 true 30,14 54 45.6 18.2 true 6,0 0 29.2 13.5 true ,0 1 33.5 13.4 true ,0 2 31.0 15.8 true ,17 3 31.0 16.5 true ,12 4 28.6 9.4 true ,12 5 56.0 1.9 true ,12 6 91.0 28.5 true ,12 7 67.0 34.4 true ,12 8 3.9 2.5 true ,12 9 22.5 36.7 true ,12 10 12.9 60.2 true ,12 11 54.8 53.4 true ,12 12 84.4 66.7 true ,12 13 32.9 92.1 true ,12 14 89.2 62.3 true ,12 15 6.1 14.5 true ,12 16 63.0 81.9 true ,#links:0 2 0,0 1 0,2 3 0,#minerals:0>1 13 12 12 ,1>1 7 7 7 0 ,2>1 1 1 0 ,#enemies:4 6.0 94.7,#building_recipes:l 0 1-,l 1 5-1-,p 0 1-1-0-0-,p 1 1-1-1-1-0-0-,p 3 1-1-1-1-1-,p 5 0-1-1-1-,p 6 3-1-1-1-1-1-1-,p 7 0-0-0-0-0-1-,p 8 0-0-1-1-1-1-1-,p 9 4-1-1-1-1-1-,p 10 0-1-1-1-,p 11 9-9-9-3-3-3-,p 13 5-5-5-5-5-5-1-1-,p 16 5-5-5-1-1-1-1-,p 17 1-1-1-0-0-,p 19 1-1-1-1-1-1-0-,p 20 1-1-1-1-0-0-0-0-,p 21 5-5-5-5-5-5-5-5-5-,p 24 9-9-1-1-1-5-5-5-,p 25 9-1-1-1-1-1-1-,p 27 1-1-1-1-1-4-4-4-,p 28 1-1-1-1-5-5-,p 29 1-1-1-1-1-5-5-9-,p 30 13-13-13-13-13-9-9-,p 35 15-15-15-1-1-13-,p 36 1-1-1-1-1-4-3-,p 37 13-13-13-1-1-,p 38 1-1-1-1-1-15-15-,p 40 15-13-7-,p 41 13-13-1-1-16-16-,p 42 13-13-13-1-1-1-1-,p 43 13-13-13-13-13-13-,p 44 1-1-1-13-13-,p 45 1-1-1-9-,#recipes:nothing#game_rules:elec true,enem true,fwn 0,wd 2030,min_wd 1348,max_wd 21600,pfc 0,pd 720,min_pd 1440,max_pd 2160,compl false,#units:2 0,2 0,0 0,0 0,2 0,0 0,0 0,2 0,1 0,0 0,0 0,#goals:7 44,19 72000,14 ,4 11,17 ,15 11,#greetings:Without science you are lost.@Have fun!@By reedlark@#production_recipes:meatgrinder 3 3 1,lab 0 4 3,home 0 0 0 0 4,bomb_workshop 8 7 5,drone_assembler 1 7 13 13,smeltery 1 1 1 5,garbage_factory 2 0 0,softener 16,eatery 4 4 1,cottage 17 17 17 13 13,minting_factory 1 1 0 13,#";
    }


    /**
     * Returns a fixed title literal that is not read from the level code.
     */
    @Override
    public String getMapName() {
        return "Eleven Up";
    }


    /**
     * Returns a fixed credit literal; the same text also appears in the greetings section, but the
     * two copies are separate literals and must be edited separately.
     */
    @Override
    public String getAuthorName() {
        return "reedlark";
    }
}
