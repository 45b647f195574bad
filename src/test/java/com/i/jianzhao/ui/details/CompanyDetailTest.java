/*
 * Tests a company's detail screen against a local backend: following and unfollowing, its website
 * link, the benefits tab and the list of its open jobs. Before each test, `signIn` creates a new
 * user on the server returned by `freshApp` and logs that user in. Each test then opens a company
 * through `openCompany`. That helper waits until both the company profile and its benefits have
 * loaded, so either tab can be used at once. `following` and `post` read the server's state
 * directly over HTTP with the same token, so each test checks what the server holds and not only
 * what the screen shows.
 */
package com.i.jianzhao.ui.details;

import static com.i.jianzhao.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.i.jianzhao.R;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.details.kuisi.SectionHeaderView;
import com.i.jianzhao.ui.other.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.Callable;

import standin.backend.BackendServer;

/** A company's profile, its benefits tab and its open jobs. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDetailTest {
    private BackendServer server;
    /**
     * The auth token of the user created in `signIn`; the HTTP helpers append it to each request
     * made outside the app.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        server = freshApp();
        // `nextInt(89999999)` gives 0 to 89999998, so the suffix runs from 10000000 to 99999998
        // and is always eight digits. For example, 0 gives "13910000000", and each run gets an
        // 11-digit number that is unlikely to clash with an earlier user.
        String mobile = "139" + (10000000 + new Random().nextInt(89999999));
        token = server.createUser(mobile, "secret1");
        logIn(mobile, "secret1");
    }

    @Test
    public void followsAndUnfollowsAndOpensTheSite() throws Exception {
        final ActivityCompanyDetail company = openCompany("c1");
        // The first click follows; the condition below passes only when the server lists the
        // company and the button has switched to its followed label.
        company.btnFollow.performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // The id is matched with its quotes so that another id that merely starts with c1
                // cannot satisfy the check.
                return following().contains("\"c1\"") && company.getString(R.string.followed).equals(company.btnFollow.getText().toString());
            }
        });
        // The second click must undo the first, so both the server list and the label must return
        // to the unfollowed state.
        company.btnFollow.performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !following().contains("\"c1\"") && company.getString(R.string.follow_company).equals(company.btnFollow.getText().toString());
            }
        });

        company.fragmentCompanyBasic.getView().findViewById(R.id.openWebButton).performClick();
        // The website button starts a web screen; launching that intent and reading the shadow
        // WebView's last loaded URL shows which address it was given.
        WebViewActivity site = launch(nextStarted());
        assertEquals("http://yunfan.example", shadowOf((android.webkit.WebView) site.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void benefitsTabShowsEachSectionOrAsksHrToFillThemIn() throws Exception {
        final ActivityCompanyDetail company = openCompany("c1");
        company.tabKuisiView.performClick();
        ListView list = (ListView) company.fragmentCompanyKuisi.getView().findViewById(R.id.list_view);
        List<String> sections = new ArrayList<>();
        ListAdapter rows = list.getAdapter();
        // Only rows that are section headers are kept, in adapter order, so the list below checks
        // both the section titles and their sequence.
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            if (row instanceof SectionHeaderView) {
                sections.add(((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            }
        }
        assertEquals(Arrays.asList("你在这里的一天", "奖金", "试用期", "应届生住房补助", "过节费", "带薪假期", "福利"), sections);

        // Company c3 has no benefits filled in, so its benefits fragment shows the action button
        // instead of sections.
        final ActivityCompanyDetail empty = openCompany("c3");
        final TextView ask = (TextView) empty.fragmentCompanyKuisi.getView().findViewById(R.id.m_action_button);
        assertEquals("催HR完善信息", ask.getText().toString());
        ask.performClick();
        // The button is checked right after the click, before any idling, so it must be disabled
        // synchronously by the click itself.
        assertFalse(ask.isEnabled());
        idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // Each poll posts the same prompt again and checks the server's reply, so the
                // condition holds once a repeated prompt for c3 answers with 1305.
                return post("/api/v1/benefits/enterprise/prompt/c3").contains("1305");
            }
        });
    }

    @Test
    public void openJobsListTheCompanysJobsAndOpenOne() throws Exception {
        ActivityCompanyDetail company = openCompany("c1");
        // The footer of the basic tab leads to the company's job list.
        company.fragmentCompanyBasic.getView().findViewById(R.id.footer_view).performClick();
        final ActivityCompanyJobs jobs = launch(nextStarted());
        final ListView list = (ListView) jobs.findViewById(R.id.list_view_fragment_search_result);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // More than three rows are required, so a partly filled or loading-only list does
                // not pass.
                return list.getAdapter() != null && list.getAdapter().getCount() > 3;
            }
        });
        assertEquals("Android开发工程师", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_job_title)).getText().toString());
        allowNextStart();
        // The row view from the adapter is passed in as the clicked view, with position 0 and id
        // 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent next = nextStarted();
        assertEquals(ActivityJobDetail.class.getName(), next.getComponent().getClassName());
        // The job is handed over in the data URI's `job` query parameter, and that value must
        // contain the id in quotes.
        assertTrue(next.getData().getQueryParameter("job").contains("\"j1\""));
    }

    @Test
    public void theJobsListLoadsAgainWhenItsScreenIsRecreated() throws Exception {
        openCompany("c1").fragmentCompanyBasic.getView().findViewById(R.id.footer_view).performClick();
        // `recreate()` tears the activity down and builds it again from the same intent, so the
        // wait below proves the list reloads on the new instance.
        ActivityCompanyJobs jobs = Robolectric.buildActivity(ActivityCompanyJobs.class, nextStarted()).setup().recreate().get();
        final ListView list = (ListView) jobs.findViewById(R.id.list_view_fragment_search_result);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 3;
            }
        });
    }

    private ActivityCompanyDetail openCompany(String id) throws Exception {
        allowNextStart();
        final ActivityCompanyDetail company = launch(new Intent(Intent.ACTION_VIEW,
                Uri.parse(UrlMap.URL_COMPANY + "?company_id=" + id), RuntimeEnvironment.getApplication(), ActivityCompanyDetail.class));
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Both the company name and the benefits object must be present, so callers can
                // use the profile tab and the benefits tab without waiting again.
                return company.company.getName() != null && company.fragmentCompanyKuisi.companyBenefit != null;
            }
        });
        return company;
    }

    private String following() throws Exception {
        URL url = new URL(server.getBaseUrl() + "/api/v1/enterprises/following?auth_token=" + token);
        // The `\A` delimiter makes the whole response one token, so `next()` returns the full
        // body; an empty body would make `next()` throw.
        try (InputStream in = url.openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    private String post(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        // Enabling output turns the request into a POST, with the token sent as a form body rather
        // than in the URL.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("auth_token=" + token).getBytes("UTF-8"));
        }
        // Reading the response sends the request; an error status from the server surfaces here as
        // an `IOException`.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }
}
