/*
 * Supplies a user level whose whole content sits in one encoded level code string, alongside a
 * fixed author and display name. The planets, links, minerals, enemies, rules, units, goals and
 * greeting all live in that string's '#'-terminated sections rather than in separate setup
 * methods.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.loading.user_levels.AbstractEncodedUserLevel;

public class UlevBeFast extends AbstractEncodedUserLevel{

    @Override
    public String getAuthorName() {
        return "Tomas K";
    }


    /**
     * Each planet record starts with a number, then the record's own number, two decimal values
     * and true. The own numbers here run from 0 to 66, and the five links records use only numbers
     * inside that range.
     */
    @Override
    public String getLevelCode() {
        // The map_name section is empty, so the name returned by getMapName exists only in this
        // class. The enemies section holds 15 records of six space-separated fields each, all
        // starting with 1; fourteen carry 1080.0 and one carries 1073.33. The goals section lists
        // seven entries, the greetings section holds one '@'-terminated message, and the
        // game_rules entry compl is true.
        return "achikaps_level_code#main:2#map_name:#camera:1.94 1.65 1.8#planets:39 32 93.6 94.9 true ,39 33 90.0 94.4 true ,39 34 92.5 92.9 true ,39 35 92.0 95.5 true ,2 36 1.7 1.2 true 500000 0,23 37 89.2 92.7 true ,23 38 90.7 93.2 true ,23 39 88.6 91.4 true ,23 40 79.4 97.1 true ,23 41 81.6 93.7 true ,23 42 84.8 91.3 true ,23 43 86.4 90.1 true ,23 44 92.5 86.3 true ,23 45 90.9 87.3 true ,23 46 97.1 84.4 true ,18 47 99.6 83.4 true ,18 48 94.9 85.6 true ,18 49 88.2 88.4 true ,18 50 83.1 92.2 true ,18 51 80.3 95.4 true ,18 52 78.6 98.4 true ,18 53 97.4 92.4 true ,18 54 99.2 92.0 true ,18 55 95.0 93.2 true ,18 56 90.2 96.9 true ,18 57 92.1 94.1 true ,23 58 90.5 95.6 true ,18 59 89.0 97.9 true ,14 60 96.6 89.2 true 19,14 61 92.9 91.2 true 13,14 62 86.3 95.3 true 18,14 63 86.1 98.3 true 13,14 64 92.3 98.7 true 12,14 65 96.1 96.5 true 22,2 66 11.8 0.6 true 500000 1,0 0 4.7 3.3 true ,3 1 2.9 2.0 true ,0 2 12.1 8.5 true ,0 3 15.8 11.3 true ,0 4 19.5 13.9 true ,0 5 9.1 5.8 true ,0 6 27.0 20.0 true ,0 7 30.6 22.6 true ,0 8 35.1 25.1 true ,0 9 40.5 26.3 true ,0 10 45.6 26.3 true ,0 11 51.1 25.2 true ,0 12 56.1 23.7 true ,0 13 60.9 21.7 true ,0 14 65.9 20.1 true ,0 15 70.6 17.8 true ,0 16 74.2 14.9 true ,0 17 77.6 12.1 true ,0 18 80.5 9.3 true ,0 19 84.0 7.5 true ,0 20 88.2 5.6 true ,12 21 96.6 7.3 true ,12 22 97.5 4.5 true ,12 23 96.9 3.1 true ,12 24 95.8 1.9 true ,12 25 92.5 1.6 true ,0 26 93.0 4.5 true ,36 27 2.0 2.6 true 0,12 28 92.4 7.6 true ,17 29 8.6 6.1 true ,0 30 22.1 16.6 true ,0 31 24.5 18.4 true ,#links:0 1 0,26 21 0,0 27 0,5 29 0,1 36 0,#minerals:0>1 5 ,2>1 5 ,3>1 5 ,4>1 5 5 ,5>7 1 5 ,6>1 5 ,7>1 5 ,8>1 5 ,9>1 5 ,10>1 5 ,11>1 5 5 ,12>1 ,13>1 5 ,14>1 5 ,15>1 5 ,16>1 5 ,17>1 5 ,18>1 5 ,19>1 5 ,20>1 5 5 ,21>1 ,22>1 ,23>1 ,24>1 ,25>7 0 0 ,26>7 ,28>1 ,30>1 ,31>5 1 ,#enemies:1 98.5 93.4 true 1080.0 false,1 96.6 91.9 true 1080.0 false,1 93.8 87.8 true 1080.0 false,1 98.7 85.2 true 1080.0 false,1 95.1 84.3 true 1073.33 false,1 90.6 86.0 true 1080.0 false,1 78.7 97.5 true 1080.0 false,1 81.2 96.3 true 1080.0 false,1 81.0 92.8 true 1080.0 false,1 91.3 96.7 true 1080.0 false,1 89.5 93.8 true 1080.0 false,1 84.8 89.1 true 1080.0 false,1 86.7 87.7 true 1080.0 false,1 89.1 89.9 true 1080.0 false,1 87.0 92.2 true 1080.0 false,#building_recipes:l 0 1-,l 1 5-1-,p 0 1-1-0-0-,p 1 1-1-1-1-0-0-,p 3 1-1-1-1-1-,p 5 0-1-1-1-,p 6 3-1-1-1-1-1-1-,p 7 0-0-0-0-0-1-,p 8 0-0-1-1-1-1-1-,p 9 4-1-1-1-1-1-,p 10 0-1-1-1-,p 11 9-9-9-3-3-3-,p 13 5-5-5-5-5-5-1-1-,p 16 5-5-5-1-1-1-1-,p 17 1-1-1-0-0-,p 19 1-1-1-1-1-1-0-,p 20 1-1-1-1-0-0-0-0-,p 21 5-5-5-5-5-5-5-5-5-,p 24 9-9-1-1-1-5-5-5-,p 25 9-1-1-1-1-1-1-,p 27 1-1-1-1-1-4-4-4-,p 28 1-1-1-1-5-5-,p 29 1-1-1-1-1-5-5-9-,p 30 13-13-13-13-13-9-9-,p 35 15-15-15-1-1-13-,p 36 1-1-1-1-1-4-3-,p 37 13-13-13-1-1-,p 38 1-1-1-1-1-15-15-,p 40 7-13-15-,p 41 13-13-1-1-16-16-,p 42 13-13-13-1-1-1-1-,p 43 13-13-13-13-13-13-,p 44 1-1-1-13-13-,p 45 1-1-1-9-,#recipes:nothing#game_rules:elec true,enem true,fwn 4,wd 3600,min_wd 7200,max_wd 21600,pfc 0,pd 3600,min_pd 7200,max_pd 10800,compl true,#units:0 0,#goals:4 6,7 20,17 ,19 30000,18 ,14 ,5 100,#greetings:You stranded alone but there are some friends@#production_recipes:meatgrinder 3 3 1,lab 0 4 3,home 0 0 0 0 4,bomb_workshop 8 7 5,drone_assembler 1 7 13 13,smeltery 1 1 1 5,garbage_factory 2 0 0,softener 16,eatery 4 4 1,cottage 17 17 17 13 13,minting_factory 1 1 0 13,#";
    }


    /**
     * Because the encoded map_name section is blank, this returned string is the level's only
     * name.
     */
    @Override
    public String getMapName() {
        return "Be Fast";
    }

}
