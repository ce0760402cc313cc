/*
 * Supplies the section title under which an entity is grouped.
 */
package cn.evvibex.tdztproject.app.adapter;

public interface Sectionizer<T> {

	String getSectionTitle(T entity);
}
