/*
 * Holds one book's catalogue data, rating figures and reviews. Eleven fields have getters. The
 * rest, such as isbn13, edition and star1 to star5, can only be set from outside the package.
 * Nothing here checks that the values agree with each other.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * One book of the store. Price, discount and cashback are numbers kept as Strings.
 */
public class BookSearch {
    /**
     * Numeric values such as price, discount, book_cashback and bookStock are Strings. Any
     * arithmetic needs parsing by the caller, since this class does none.
     */
    String author_name, book_cashback, books_title, bookStock, discount, price, author_description, author_designation, bookDimensions, bookInCart, books_id, bookUniqueId, description, edition, isbn10, isbn13, language, numberOfPages, publisherName, publishingDate;
    /**
     * average is the only float and reads 0 until setAverage is called.
     */
    float average;
    /**
     * images and reviewBooks keep the lists passed to their setters. Their getters return those
     * same lists, or null if the setter was never called.
     */
    ArrayList<String> images;
    /**
     * star1 to star5 and total_reviews are set independently. Nothing here derives one from the
     * others or from average.
     */
    int orderShow, percentage, star1, star2, star3, star4, star5, total_reviews;
    ArrayList<ReviewBook> reviewBooks;

    public BookSearch() {
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public float getAverage() {
        return average;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public String getBook_cashback() {
        return book_cashback;
    }

    public void setBook_cashback(String book_cashback) {
        this.book_cashback = book_cashback;
    }

    public String getBooks_title() {
        return books_title;
    }

    public void setBooks_title(String books_title) {
        this.books_title = books_title;
    }

    public String getBookStock() {
        return bookStock;
    }

    public void setBookStock(String bookStock) {
        this.bookStock = bookStock;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setAuthor_description(String author_description) {
        this.author_description = author_description;
    }

    public void setAuthor_designation(String author_designation) {
        this.author_designation = author_designation;
    }

    public void setBookDimensions(String bookDimensions) {
        this.bookDimensions = bookDimensions;
    }

    /**
     * bookInCart is stored as text and has no getter.
     */
    public void setBookInCart(String bookInCart) {
        this.bookInCart = bookInCart;
    }

    public void setBooks_id(String books_id) {
        this.books_id = books_id;
    }

    public void setBookUniqueId(String bookUniqueId) {
        this.bookUniqueId = bookUniqueId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public void setIsbn10(String isbn10) {
        this.isbn10 = isbn10;
    }

    public void setIsbn13(String isbn13) {
        this.isbn13 = isbn13;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNumberOfPages(String numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setPublishingDate(String publishingDate) {
        this.publishingDate = publishingDate;
    }

    public void setReviewBooks(ArrayList<ReviewBook> reviewBooks) {
        this.reviewBooks = reviewBooks;
    }

    public void setStar1(int star1) {
        this.star1 = star1;
    }

    public void setStar2(int star2) {
        this.star2 = star2;
    }

    public void setStar3(int star3) {
        this.star3 = star3;
    }

    public void setStar4(int star4) {
        this.star4 = star4;
    }

    public void setStar5(int star5) {
        this.star5 = star5;
    }

    public void setTotal_reviews(int total_reviews) {
        this.total_reviews = total_reviews;
    }

    /**
     * books_id and description can be read back here, unlike most fields set above.
     */
    public String getBooks_id() {
        return books_id;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<ReviewBook> getReviewBooks() {
        return reviewBooks;
    }
}
