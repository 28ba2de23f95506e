/*
 * Plain holder of one quiz entry, filled field by field by DocManager.listVarious; any field may
 * be null.
 */
package name.wwd.various.base.entity;

/**
 * A quiz of the server's list. logo and questions name files relative to the server's address.
 */
public class Various {
    public String name;
    public String title;
    public String logo;
    public String questions;
    public String about;
    public String share;
}
