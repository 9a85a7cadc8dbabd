/*
 * Returns the section label text for a list position.
 */
package app.fastscroll;

public interface SectionTextProvider {

	String getSectionText(int position);
}
