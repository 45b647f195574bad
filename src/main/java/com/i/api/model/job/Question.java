package com.i.api.model.job;

import com.i.core.model.BaseType;

/**
 * The recruiter's question on a job. The app keeps it with the job but shows nothing of it.
 */
public class Question extends BaseType {
}
