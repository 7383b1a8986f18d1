/*
 * Supplies the two screens that institutedetails leaves to subclasses: applyingfest as the apply
 * target and college_fests as the back destination.
 */
package com.zennovan.zennovan;

/**
 * Shows a fest's page as institutedetails shows an institute's: the "htmllink" of the node whose
 * full database URL arrives as "article_title", with an Apply button, shown once the page has
 * loaded, that opens applyingfest with the same extra. Back opens college_fests.
 */
public class festdetails extends institutedetails {

    @Override
    Class<?> applyingScreen() {
        return applyingfest.class;
    }

    @Override
    Class<?> listScreen() {
        return college_fests.class;
    }
}
