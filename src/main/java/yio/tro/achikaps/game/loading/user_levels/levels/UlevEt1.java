/*
 * Provides an encoded user level: a display name, an author label and a single level code string.
 * Every planet, link, rule, unit and goal of the map comes from that string. The class overrides
 * no setup hooks, so any change to the map is a change to the literal.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.loading.user_levels.AbstractEncodedUserLevel;

public class UlevEt1 extends AbstractEncodedUserLevel {

      @Override
      public String getMapName() {
            return "QX 1";
      }


      @Override
      public String getAuthorName() {
            return "QX";
      }


      /**
       * The sections run in the same order as in the other encoded levels: header, main, map_name,
       * camera, planets, links, minerals, enemies, building_recipes, recipes, game_rules, units,
       * goals, greetings and production_recipes.
       */
      @Override
      public String getLevelCode() {
            // Here the enemies section is empty and the recipes section holds the word nothing,
            // while game_rules sets enem to true, where the other two codes give false. The
            // greeting text contains no ',' or '#', the characters used as separators elsewhere,
            // and closes with '@'.
            return "achikaps_level_code#main:1#map_name:#camera:2.11 1.41 1.4#planets:33 2 50.6 58.1 true ,33 3 7.0 49.9 true ,32 4 60.1 45.6 true ,31 5 50.6 54.6 true ,34 6 20.0 45.7 true ,32 7 27.5 47.1 true ,32 8 74.5 46.0 true ,31 9 69.7 49.6 true ,31 10 23.1 50.4 true ,33 11 33.8 48.7 true ,31 12 63.7 47.6 true ,31 13 50.9 51.2 true ,34 14 42.3 50.8 true ,33 15 47.8 49.6 true ,32 16 55.7 50.1 true ,31 17 58.6 48.1 true ,31 18 31.6 51.7 true ,31 19 21.7 47.2 true ,31 20 85.3 51.2 true ,31 21 82.1 46.1 true ,31 22 46.2 47.7 true ,31 23 42.9 53.0 true ,32 24 63.6 50.5 true ,33 25 19.4 49.7 true ,34 26 85.4 49.7 true ,31 27 5.7 53.4 true ,32 28 29.4 50.4 true ,34 29 13.4 51.7 true ,31 30 74.0 53.6 true ,31 31 53.3 49.8 true ,31 32 77.0 48.9 true ,31 33 38.1 48.7 true ,33 34 68.8 47.4 true ,31 35 9.4 47.2 true ,31 36 92.6 52.6 true ,31 37 94.1 46.5 true ,39 38 50.0 94.4 true ,14 39 45.1 28.6 true 12,14 40 41.4 44.6 true 9,14 41 42.3 26.9 true 6,14 42 61.3 35.6 true 23,14 43 15.3 35.7 true 9,14 44 3.1 44.6 true 18,14 45 94.0 40.2 true 19,14 46 80.4 24.5 true 6,2 47 5.0 37.5 true 500 1,2 48 93.1 25.5 true 50 1,2 49 51.2 3.3 true 300 0,2 50 8.5 5.2 true 2000 0,2 51 61.0 28.8 true 300 0,31 52 46.7 52.7 true ,31 53 52.9 56.4 true ,31 54 68.0 52.2 true ,31 55 74.1 50.2 true ,31 56 66.0 45.6 true ,31 57 78.3 46.9 true ,31 58 85.9 47.4 true ,31 59 90.9 49.2 true ,34 60 90.1 47.1 true ,33 61 93.4 50.7 true ,31 62 37.9 50.7 true ,31 63 29.8 48.5 true ,31 64 23.9 45.5 true ,31 65 13.6 48.9 true ,31 66 17.6 51.7 true ,31 67 9.7 52.3 true ,0 0 51.5 7.6 true ,0 1 60.2 8.8 true ,#links:0 1 0,#minerals:0>1 ,1>1 1 1 1 0 0 ,#enemies:#building_recipes:l 0 1-,l 1 5-1-,p 0 1-1-0-0-,p 1 1-1-1-1-0-0-,p 3 1-1-1-1-1-,p 5 1-1-1-0-,p 6 3-1-1-1-1-1-1-,p 7 0-0-0-0-0-1-,p 8 0-0-1-1-1-1-1-,p 9 4-1-1-1-1-1-,p 10 0-1-1-1-,p 11 9-9-9-3-3-3-,p 13 5-5-5-5-5-5-1-1-,p 16 5-5-5-1-1-1-1-,p 17 1-1-1-0-0-,p 19 1-1-1-1-1-1-0-,p 20 1-1-1-1-0-0-0-0-,p 21 5-5-5-5-5-5-5-5-5-,p 24 9-9-1-1-1-5-5-5-,p 25 9-1-1-1-1-1-1-,p 27 1-1-1-1-1-4-4-4-,p 28 1-1-1-1-5-5-,p 29 1-1-1-1-1-5-5-9-,p 30 13-13-13-13-13-9-9-,p 35 15-15-15-1-1-13-,p 36 1-1-1-1-1-4-3-,p 37 13-13-13-1-1-,p 38 1-1-1-1-1-15-15-,p 40 15-13-7-,p 41 13-13-1-1-16-16-,p 42 13-13-13-1-1-1-1-,p 43 13-13-13-13-13-13-,p 44 1-1-1-13-13-,p 45 1-1-1-9-,#recipes:nothing#game_rules:elec false,enem true,fwn 0,wd 1374,min_wd 3304,max_wd 18000,pfc 0,pd 720,min_pd 1440,max_pd 2160,compl false,#units:1 0,1 0,1 0,1 0,1 0,1 0,0 0,0 0,0 0,0 0,#goals:5 66,6 5,14 ,17 ,#greetings:Don't be long. beat it.@#production_recipes:meatgrinder 3 3 1,lab 0 4 3,home 0 0 0 0 4,bomb_workshop 8 7 5,drone_assembler 1 7 13 13,smeltery 1 1 1 5,garbage_factory 2 0 0,softener 16,eatery 4 4 1,cottage 17 17 17 13 13,minting_factory 1 1 0 13,#";
      }
}
