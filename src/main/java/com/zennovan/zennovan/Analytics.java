package com.zennovan.zennovan;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {
    public static void  enggsubj(Context context,String contentusage){
        Bundle bundle=new Bundle();
        bundle.putString("status",contentusage);
        FirebaseAnalytics.getInstance(context).logEvent("Enggineering_Subjects",bundle);
    }
    public static void  subjectunits(Context context,String contentusage){
        Bundle bundle=new Bundle();
        bundle.putString("status",contentusage);
        FirebaseAnalytics.getInstance(context).logEvent("Subject_units",bundle);
    }
    public static void  examtimesubjects(Context context,String contentusage){
        Bundle bundle=new Bundle();
        bundle.putString("status",contentusage);
        FirebaseAnalytics.getInstance(context).logEvent("Examtime_subjects",bundle);
    }
    public static void  coursevideos(Context context,String contentusage){
        Bundle bundle=new Bundle();
        bundle.putString("status",contentusage);
        FirebaseAnalytics.getInstance(context).logEvent("Course_videos",bundle);
    }
    public static void  articles(Context context,String contentusage){
        Bundle bundle=new Bundle();
        bundle.putString("status",contentusage);
        FirebaseAnalytics.getInstance(context).logEvent("Articles",bundle);
    }
    public static void sharedarticle(Context context,String contentusage){
        Bundle bundle=new Bundle();
        bundle.putString("status",contentusage);
        FirebaseAnalytics.getInstance(context).logEvent("Shared_Articles",bundle);
    }
    public static void entertainmentarticles(Context context,String contentusage){
        Bundle bundle=new Bundle();
        bundle.putString("status",contentusage);
        FirebaseAnalytics.getInstance(context).logEvent("Entertainment_Category",bundle);
    }
    public static void interestingarticlestype(Context context,String contentusage){
        Bundle bundle=new Bundle();
        bundle.putString("status",contentusage);
        FirebaseAnalytics.getInstance(context).logEvent("Interesting_Articles_Category",bundle);
    }
    public static void  careeroptions(Context context,String contentusage){
        Bundle bundle=new Bundle();
        bundle.putString("status",contentusage);
        FirebaseAnalytics.getInstance(context).logEvent("Career_options",bundle);
    }
    public static void  internships(Context context,String region,String contentusage){
        Bundle bundle=new Bundle();
        bundle.putString("region",region);
        bundle.putString("status",contentusage);
        FirebaseAnalytics.getInstance(context).logEvent("Career_options",bundle);
    }
    public static void  collegefests(Context context,String region,String contentusage){
        Bundle bundle=new Bundle();
        bundle.putString("region",region);
        bundle.putString("status",contentusage);
        FirebaseAnalytics.getInstance(context).logEvent("Career_options",bundle);
    }
    public static void  institutes(Context context,String region,String contentusage){
        Bundle bundle=new Bundle();
        bundle.putString("region",region);
        bundle.putString("status",contentusage);
        FirebaseAnalytics.getInstance(context).logEvent("Career_options",bundle);
    }

}
