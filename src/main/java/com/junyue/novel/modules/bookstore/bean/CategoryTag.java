/*
 * Declares an empty bookstore bean that carries no data or behaviour.
 */
package com.junyue.novel.modules.bookstore.bean;

public class CategoryTag {
}
