package com.ellelix.collaboration.bean;

/**
 * Paging figures of a list reply, shared by the list envelopes (same shape as
 * PlanListBean.ResultBean.PageBean). Every figure is stored exactly as received; none is derived
 * from another.
 */
public class PageBean extends MyTag {
	private int totalNumber;
	private int currentPage;
	private int totalPage;
	private int nextPageNumber;
	private int pageSize;
	private int previousPageNumber;
	private boolean hasNext;
	private boolean hasPrevious;

	public int getCurrentPage() {
		return currentPage;
	}

	public int getNextPageNumber() {
		return nextPageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getPreviousPageNumber() {
		return previousPageNumber;
	}

	public int getTotalNumber() {
		return totalNumber;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public boolean isHasNext() {
		return hasNext;
	}

	public boolean isHasPrevious() {
		return hasPrevious;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public void setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
	}

	public void setHasPrevious(boolean hasPrevious) {
		this.hasPrevious = hasPrevious;
	}

	public void setNextPageNumber(int nextPageNumber) {
		this.nextPageNumber = nextPageNumber;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setPreviousPageNumber(int previousPageNumber) {
		this.previousPageNumber = previousPageNumber;
	}

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
}
