package com.bravador.efforts.ModelPackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One page cursor per list: callers start at page 1, request getCurrentPage(), and after each
 * answer call increasePage() and take total_pages from the server's paginate; more pages
 * remain while getCurrentPage() <= getTotal_pages().
 */
public class Paginate {
    @SerializedName("current_page")
    @Expose
    private int currentPage;
    @SerializedName("total_pages")
    @Expose
    private int total_pages;
    @SerializedName("total")
    @Expose
    private int total;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public int getTotalPages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void increasePage() {
        currentPage++;
    }
}
