/*
 * Holds the page-name key string used by report-tracking code as a shared constant.
 */
package app.report;

public class PageKeys {

    public static final String ON_TIME_PAGE = "on_time_page";

}
