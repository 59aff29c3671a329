/*
 * Returns a fixed user-made level as constant strings: an encoded level code, a map name and an
 * author name, with no state and no call order involved. The level code uses the same '#'-tagged,
 * comma-terminated section layout, but here the map_name and enemies sections are empty and an
 * extra production_recipes section follows greetings.
 */
package yio.tro.achikaps_bug.game.loading.user_levels.levels;

import yio.tro.achikaps_bug.game.loading.user_levels.AbstractEncodedUserLevel;

public class UlevEpidemic extends AbstractEncodedUserLevel{

  @Override
  public String getLevelCode() {
    // The recipes section holds the word 'nothing' in place of comma-terminated entries, and its
    // '#game_rules' tag follows with no comma between them. The last literal packs game_rules,
    // units (10 entries), goals, greetings and production_recipes onto one line. The greeting text
    // ends with '@' rather than a comma. Each production_recipes entry is a name followed by
    // space-separated numbers.
    return "achikaps_level_code#main:1#map_name:#camera:1.93 2.83 0.64#planets:" +
            "39 5 95.7 99.6 true ," +
            "39 6 96.6 98.3 true ," +
            "39 7 98.7 97.4 true ," +
            "31 8 90.3 99.0 true ," +
            "31 9 91.7 97.3 true ," +
            "31 10 94.1 95.6 true ," +
            "31 11 97.3 94.7 true ," +
            "31 12 99.7 94.3 true ," +
            "31 13 89.7 99.8 true ," +
            "2 14 41.8 41.5 true 999999 0," +
            "2 15 44.2 40.3 true 999999 1," +
            "0 0 52.7 54.4 true ," +
            "0 1 45.5 50.3 true ," +
            "0 2 51.9 46.1 true ," +
            "0 3 44.9 41.9 true ," +
            "12 4 98.7 99.4 true ," +
            "#links:" +
            "0 1 0," +
            "1 2 0," +
            "2 3 0," +
            "#minerals:" +
            "0>1 ," +
            "1>1 0 ," +
            "2>1 0 ," +
            "3>1 1 ," +
            "#enemies:" +
            "#building_recipes:" +
            "l 0 1-," +
            "l 1 5-1-," +
            "p 0 1-1-0-0-," +
            "p 1 1-1-1-1-0-0-," +
            "p 3 1-1-1-1-1-," +
            "p 5 0-1-1-1-," +
            "p 6 3-1-1-1-1-1-1-," +
            "p 7 0-0-0-0-0-1-," +
            "p 8 0-0-1-1-1-1-1-," +
            "p 9 4-1-1-1-1-1-," +
            "p 10 0-1-1-1-," +
            "p 11 9-9-9-3-3-3-," +
            "p 13 5-5-5-5-5-5-1-1-," +
            "p 16 5-5-5-1-1-1-1-," +
            "p 17 1-1-1-0-0-," +
            "p 19 1-1-1-1-1-1-0-," +
            "p 20 1-1-1-1-0-0-0-0-," +
            "p 21 5-5-5-5-5-5-5-5-5-," +
            "p 24 9-9-1-1-1-5-5-5-," +
            "p 25 9-1-1-1-1-1-1-," +
            "p 27 1-1-1-1-1-4-4-4-," +
            "p 28 1-1-1-1-5-5-," +
            "p 29 1-1-1-1-1-5-5-9-," +
            "p 30 13-13-13-13-13-9-9-," +
            "p 35 15-15-15-1-1-13-," +
            "p 36 1-1-1-1-1-4-3-," +
            "p 37 13-13-13-1-1-," +
            "p 38 1-1-1-1-1-15-15-," +
            "p 40 15-13-7-," +
            "p 41 13-13-1-1-16-16-," +
            "p 42 13-13-13-1-1-1-1-," +
            "p 43 13-13-13-13-13-13-," +
            "p 44 1-1-1-13-13-," +
            "p 45 1-1-1-9-," +
            "#recipes:nothing" +
            "#game_rules:elec false,enem false,fwn 0,wd 720,min_wd 1440,max_wd 2160,pfc 0,pd 720,min_pd 1440,max_pd 2160,compl false,#units:0 0,3 0,1 0,3 0,0 0,2 0,0 0,0 0,1 0,0 0,#goals:4 1,19 18000,18 ,#greetings:Beware of the mosquitos@#production_recipes:meatgrinder 3 3 1,lab 0 4 3,home 0 0 0 0 4,bomb_workshop 8 7 5,drone_assembler 1 7 13 13,smeltery 1 1 1 5,garbage_factory 2 0 0,softener 16,eatery 4 4 1,cottage 17 17 17 13 13,minting_factory 1 1 0 13,#";
  }


  @Override
  public String getMapName() {
    // The title is kept outside the level code, whose map_name section is empty.
    return "Epidemic";
  }


  @Override
  public String getAuthorName() {
    return "Mel_vorn";
  }

}
