package com.hs.framework.directory.model;

/**
 * <pre>
 * 페이지네이션 파라미터
 * </pre>
 */
public class PaginationParam {

	/**
	 * 페이지 보여줄 게시물 개수
	 */
	int listPerPage = 10;

	/**
	 * 페이지 이동 단축키
	 */
	int pageShortCut = 10;

	/**
	 * 현재 페이지 번호
	 */
	int currentPage = 1;

	/**
	 * 전체 게시물 개수
	 */
	int totalCount = 0;

	/**
	 * 정렬 순서 필드
	 */
	String orderField = "";

	/**
	 * orderField 에 ASC, DESC 타입 
	 */
	String displayType = "";

	/**
	 * 
	 * @param listPerPage   :  한 페이지 보여줄 게시물 개수
	 * @param pageShortCut  : 페이지 단축키 ( 페이지)
	 */
	public PaginationParam(int listPerPage, int pageShortCut) {
		this.listPerPage = listPerPage;
		this.pageShortCut = pageShortCut;
		// This constructor sets both to "0", while the field defaults are "".
		this.orderField = "0";
		this.displayType = "0";
	}

	/**
	 * get
	 * @return 한 페이지 보여줄 게시물 개수
	 */
	public int getListPerPage() {
		return listPerPage;
	}

	/**
	 * set
	 * @param listPerPage : 한 페이지 보여줄 게시물 개수
	 */
	public void setListPerPage(int listPerPage) {
		this.listPerPage = listPerPage;
	}

	/**
	 * get
	 * @return 현재 페이지 번호
	 */
	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * set
	 * @param currentPage : 현재 페이지 번호
	 */
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	/**
	 * 
	 * @return 페이지 단축키
	 */
	public int getPageShortCut() {
		return pageShortCut;
	}

	/**
	 * 
	 * @param pageShortCut : 페이지 단축키
	 */
	public void setPageShortCut(int pageShortCut) {
		this.pageShortCut = pageShortCut;
	}

	/**
	 * 
	 * @return 전체 게시물 개수
	 */
	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * 
	 * @param totalCount 게시물 전체 개수
	 */
	public void setTotalCount(int totalCount) {
		// Negative totals become 0. currentPage is then pulled back to the last page, e.g. page 5
		// with 25 rows at 10 per page becomes page 3. Set the total after the page, because
		// setCurrentPage alone does no check.
		this.totalCount = totalCount < 0 ? 0 : totalCount;
		
		if(currentPage > this.getTotalPage()) {
			setCurrentPage(this.getTotalPage());
		}
	}

	/**
	 * 
	 * @return 페이지 블럭 시작 페이지
	 */
	public int getStartPageIndex() {
		if(currentPage >= 1) {
			// Start of the shortcut block. With pageShortCut 10, page 23 gives 21. Pages below 1
			// give 1.
			return((currentPage -1) / pageShortCut) * pageShortCut +1;
		}else {
			return 1;
		}

	}

	public int getTotalPage() {
		// Never below 1, even with no rows. With 25 rows at 10 per page this gives 2 + 1 = 3.
		// listPerPage must be positive once totalCount exceeds it.
		return totalCount <= listPerPage ? 1 : (totalCount / listPerPage) + (totalCount % listPerPage == 0 ? 0:1);	
	}

	public int getStartRowIndex() {
		// Zero-based row offset. Page 3 at 10 per page gives 20, and getEndRowIndex gives 30.
		return (this.currentPage - 1) * this.listPerPage;
	}

	public int getEndRowIndex() {
		return this.getStartRowIndex() + this.listPerPage;
	}

	public String getDisplayType() {
		return displayType;
	}

	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	public String getOrderField() {
		return orderField;
	}

	public void setOrderField(String orderField) {
		this.orderField = orderField;
	}
}
