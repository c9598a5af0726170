/*
 * Gathers one episode response. It holds the episode, series, season and resume objects from their
 * JSON keys, plus flags and counters for favourite, later and good. Fields missing from the JSON
 * keep their Java defaults: null for the objects, false for the flags and 0.0 for the counts.
 */
package jp.co.calsazo.tver.basis.model.episode;

import com.google.gson.annotations.SerializedName;

public class EpisodeResult {

	@SerializedName("episode")
	Episode EpisodeObject;

	@SerializedName("series")
	Series SeriesObject;

	@SerializedName("season")
	Season SeasonObject;

	@SerializedName("resume")
	Resume ResumeObject;

	private boolean isFavorite;
	private boolean isLater;
	/**
	 * The counts are stored as double, so Gson accepts both whole and fractional JSON numbers
	 * here, and callers need to convert them when they want an integer.
	 */
	private double favoriteCount;
	private boolean isGood;
	private double goodCount;

	public Episode getEpisode() {
		return EpisodeObject;
	}

	public double getGoodCount() {
		return goodCount;
	}

	public boolean getIsFavorite() {
		return isFavorite;
	}

	public boolean getIsGood() { return isGood; }

	public boolean getIsLater() { return isLater; }

	public Resume getResume() {
		return ResumeObject;
	}

	public Season getSeason() {
		return SeasonObject;
	}

	public Series getSeries() {
		return SeriesObject;
	}

	public double getFavoriteCount() {
		return favoriteCount;
	}

	public void setEpisode(Episode episode) {
		EpisodeObject = episode;
	}

	public void setGoodCount(double goodCount) { this.goodCount = goodCount; }
	
	public void setIsFavorite(boolean isFavorite) {
		this.isFavorite = isFavorite;
	}

	public void setIsGood(boolean isGood)
	{
		this.isGood = isGood;
	}

	public void setIsLater(boolean isLater) {
		this.isLater = isLater;
	}

	public void setResume(Resume resume) {
		ResumeObject = resume;
	}

	public void setSeason(Season season) {
		SeasonObject = season;
	}

	public void setSeries(Series series) {
		SeriesObject = series;
	}

	public void setFavoriteCount(double favoriteCount) {
		this.favoriteCount = favoriteCount;
	}
}
