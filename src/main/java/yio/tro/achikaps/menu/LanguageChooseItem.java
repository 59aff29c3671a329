/*
 * Holds three public strings, author, name and title, that describe one language choice.
 */
package yio.tro.achikaps.menu;

public class LanguageChooseItem {

	public String author;
	public String name;
	public String title;
	
}
